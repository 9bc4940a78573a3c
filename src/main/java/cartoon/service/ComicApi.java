package cartoon.service;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.welririo.cx.bean.api.AccountRegRequest;
import com.welririo.cx.bean.api.CategoryRequest;
import com.welririo.cx.bean.api.ChapterIdPageRequest;
import com.welririo.cx.bean.api.CommentCreateRequest;
import com.welririo.cx.bean.api.CouponRequest;
import com.welririo.cx.bean.api.ExtractSearchResultData;
import com.welririo.cx.bean.api.FeedRequest;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.api.KeywordQueryRequest;
import com.welririo.cx.bean.api.LoginPassRequest;
import com.welririo.cx.bean.api.OrderRequest;
import com.welririo.cx.bean.api.PageRequestBase;
import com.welririo.cx.bean.api.RequestBase;
import com.welririo.cx.bean.api.ResetPassRequest;
import com.welririo.cx.bean.api.SmsCodeSendRequest;
import com.welririo.cx.bean.api.TanBannerEntity;
import com.welririo.cx.bean.api.ThirdLoginRequest;
import com.welririo.cx.bean.api.TypeRequestBase;
import com.welririo.cx.bean.api.UpDownRequest;
import com.welririo.cx.bean.api.UserInfoUpdateRequest;
import com.welririo.cx.bean.api.YoungPassRequest;
import com.welririo.cx.bean.comic.ActStatus;
import com.welririo.cx.bean.comic.AdvConfing;
import com.welririo.cx.bean.comic.AutoComicListEntity;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.CatregroyModel;
import com.welririo.cx.bean.comic.ChapterAdEntity;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.bean.comic.ComicHotSearchEntity;
import com.welririo.cx.bean.comic.ComicSearchEntity;
import com.welririo.cx.bean.comic.CommentListEntity;
import com.welririo.cx.bean.comic.CommentReplyDetailEntity;
import com.welririo.cx.bean.comic.CouponListEntity;
import com.welririo.cx.bean.comic.CouponRewardEntity;
import com.welririo.cx.bean.comic.EnginSearchEntity;
import com.welririo.cx.bean.comic.ForgetPasswordSignEntity;
import com.welririo.cx.bean.comic.GengXinChannelModel;
import com.welririo.cx.bean.comic.GuessLikeResponse;
import com.welririo.cx.bean.comic.HomeMutilEntity;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.IconEntity;
import com.welririo.cx.bean.comic.IndexHistoryEntity;
import com.welririo.cx.bean.comic.MessagesinfoListModel;
import com.welririo.cx.bean.comic.OrderInfoEntity;
import com.welririo.cx.bean.comic.PreviewComicChapterEntity;
import com.welririo.cx.bean.comic.RecRecordEntity;
import com.welririo.cx.bean.comic.RechargeEntity;
import com.welririo.cx.bean.comic.RecommendComicEntity;
import com.welririo.cx.bean.comic.SignEntity;
import com.welririo.cx.bean.comic.SignListEntity;
import com.welririo.cx.bean.comic.SiteInfo;
import com.welririo.cx.bean.comic.UserInfoEntity;
import com.welririo.cx.bean.comic.VipEntity;
import com.welririo.cx.bean.db.DBChapters;
import com.welririo.cx.notice.NoticeBarResponse;
import com.yzp.common.client.bean.LoginEntity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.bean.UpdateInfoEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 漫画相关的API接口
 */
public interface ComicApi {
    /****************************************API********************************************/
    /**
     * API地址前缀
     */
    String PATH_PREFIX = "cartoon";

    /**
     * 获取弹窗广告
     */
    @POST(PATH_PREFIX + "/v2/index/tan")
    Observable<ResponseDateT<TanBannerEntity>> getTanBanner();

    /**
     * 获取内容广告
     */
    @POST(PATH_PREFIX + "/v2/book/contentPiao")
    Observable<ResponseDateT<ChapterAdEntity>> getChapterAds();

    /**
     * 获取VIP商品列表
     */
    @POST(PATH_PREFIX + "/v2/shop/goodsList")
    Observable<ResponseDateT<VipEntity>> getShopGoods(@Body TypeRequestBase param);

    /**
     * 获取漫画详情信息
     */
    @POST(PATH_PREFIX + "/v2/book/show")
    Observable<ResponseDateT<BookListModel>> getBookDetail(@Body IdRequest param);

    /**
     * 获取猜你喜欢
     */
    @POST(PATH_PREFIX + "/v2/book/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> getGuessLike(@Body IdRequest param);

    /**
     * 获取漫画章节列表
     */
    @POST(PATH_PREFIX + "/v2/book/listChapter")
    Observable<ResponseDateT<List<ChapterListModel>>> getChapterList(@Body IdPageRequest param);

    /**
     * 获取书架列表
     */
    @POST(PATH_PREFIX + "/v2/my/bookcase")
    Observable<ResponseDateT<List<BookListModel>>> getBookcase(@Body PageRequestBase param);

    /**
     * 将漫画添加到书架
     */
    @POST(PATH_PREFIX + "/v2/my/bookcaseAdd")
    Observable<ResponseDateT> addToBookcase(@Body IdRequest param);

    /**
     * 将漫画从书架中删除
     */
    @POST(PATH_PREFIX + "/v2/my/bookcaseDel")
    Observable<ResponseDateT> removeFromBookcase(@Body IdRequest param);

    /**
     * 删除阅读历史记录
     */
    @POST(PATH_PREFIX + "/v2/my/delHistory")
    Observable<ResponseDateT> deleteHistory(@Body IdRequest param);

    /**
     * 喜欢漫画
     */
    @POST(PATH_PREFIX + "/v2/like/loveComic")
    Observable<ResponseDateT<CouponRewardEntity>> likeComic(@Body IdRequest param);

    /**
     * 喜欢章节
     */
    @POST(PATH_PREFIX + "/v2/like/loveChapter")
    Observable<ResponseDateT<CouponRewardEntity>> likeChapter(@Body IdRequest param);

    /**
     * 取消喜欢漫画
     */
    @POST(PATH_PREFIX + "/v2/like/unloveComic")
    Observable<ResponseDateT> unlikeComic(@Body IdRequest param);

    /**
     * 获取评论详情
     */
    @POST(PATH_PREFIX + "/v2/comment/detail")
    Observable<ResponseDateT<CommentReplyDetailEntity>> getCommentDetail(
            @Body IdPageRequest param);

    /**
     * 获取评论列表
     */
    @POST(PATH_PREFIX + "/v2/comment/list")
    Observable<ResponseDateT<List<CommentListEntity>>> getComments(
            @Body ChapterIdPageRequest param);

    /**
     * 获取热门评论列表
     */
    @POST(PATH_PREFIX + "/v2/comment/listHot")
    Observable<ResponseDateT<List<CommentListEntity>>> getHotComments(@Body IdRequest param);

    /**
     * 发表评论
     */
    @POST(PATH_PREFIX + "/v2/comment/create")
    Observable<ResponseDateT<CouponRewardEntity>> createComment(
            @Body CommentCreateRequest param);

    /**
     * 获取漫画评论总数
     */
    @POST(PATH_PREFIX + "/v2/comment/count")
    Observable<ResponseDateT<BookListModel>> getCommentCount(@Body IdRequest param);

    /**
     * 购买章节
     */
    @POST(PATH_PREFIX + "/v2/shop/buyComicChapter")
    Observable<ResponseDateT> buyComicChapter(@Body OrderRequest param);

    /**
     * 获取章节内容
     */
    @POST(PATH_PREFIX + "/v2/book/showChapter")
    Observable<ResponseDateT<DBChapters>> getBookChapters(@Body IdRequest param);

    /**
     * 获取预览章节内容
     */
    @POST(PATH_PREFIX + "/v2/book/showChapterPreview")
    Observable<ResponseDateT<PreviewComicChapterEntity>> getChapterPreview(@Body IdRequest param);

    /**
     * 获取首页推荐
     */
    @POST(PATH_PREFIX + "/v2/index/rec")
    Observable<ResponseDateT<HomeMutilEntity>> getHomeRecommendations();

    /**
     * 获取更多推荐
     */
    @POST(PATH_PREFIX + "/v2/index/rec/more")
    Observable<ResponseDateT<List<BookListModel>>> getMoreRecommendations(
            @Body IdPageRequest param);

    /**
     * 取消喜欢章节
     */
    @POST(PATH_PREFIX + "/v2/like/unloveChapter")
    Observable<ResponseDateT> unlikeChapter(@Body IdRequest param);

    /**
     * 喜欢评论
     */
    @POST(PATH_PREFIX + "/v2/like/loveComment")
    Observable<ResponseDateT> likeComment(@Body IdRequest param);

    /**
     * 取消喜欢评论
     */
    @POST(PATH_PREFIX + "/v2/like/unloveComment")
    Observable<ResponseDateT> unlikeComment(@Body IdRequest param);

    /**
     * 获取首页的最近访问
     */
    @POST(PATH_PREFIX + "/v2/index/history")
    Observable<ResponseDateT<IndexHistoryEntity>> getIndexHistory(@Body PageRequestBase param);

    /**
     * 上报分享
     */
    @POST(PATH_PREFIX + "/v2/report/share")
    Observable<ResponseDateT> reportShare(@Body IdRequest param);

    /**
     * 获取每日更新
     */
    @POST(PATH_PREFIX + "/v2/common/day")
    Observable<ResponseDateT<List<GengXinChannelModel>>> getDailyUpdates();

    /**
     * 获取分类列表
     */
    @POST(PATH_PREFIX + "/v2/common/category/list")
    Observable<ResponseDateT<CatregroyModel>> getCategoryList();

    /**
     * 获取分类推荐
     */
    @POST(PATH_PREFIX + "/v2/index/category/rec")
    Observable<ResponseDateT<List<BookListModel>>> getCategoryRecommendations(
            @Body CategoryRequest param);

    /**
     * 获取每日推荐漫画
     */
    @POST(PATH_PREFIX + "/v2/index/day")
    Observable<ResponseDateT<List<BookListModel>>> getDailyBooks(@Body IdPageRequest param);

    /**
     * 获取搜索站点
     */
    @POST(PATH_PREFIX + "/v2/search/site")
    Observable<ResponseDateT<List<SiteInfo>>> getSearchSites(@Body RequestBase param);

    /**
     * 提取搜索结果
     */
    @POST(PATH_PREFIX + "/v2/search/extract")
    Observable<ResponseDateT<List<EnginSearchEntity>>> extractSearchResults(
            @Body ExtractSearchResultData param);

    /**
     * 获取热门搜索列表
     */
    @POST(PATH_PREFIX + "/v2/search/hot")
    Observable<ResponseDateT<ComicHotSearchEntity>> getHotSearch();

    /**
     * 通过关键词进行搜索
     */
    @POST(PATH_PREFIX + "/v2/search/keyword")
    Observable<ResponseDateT<ComicSearchEntity>> searchByKeyword(@Body KeywordQueryRequest param);

    /**
     * 进行签到
     */
    @POST(PATH_PREFIX + "/v2/sign/in")
    Observable<ResponseDateT<SignEntity>> signIn();

    /**
     * 提交意见反馈
     */
    @POST(PATH_PREFIX + "/v2/my/feedback")
    Observable<ResponseDateT> submitFeedback(@Body FeedRequest param);

    /**
     * 获取签到列表
     */
    @POST(PATH_PREFIX + "/v2/sign/list")
    Observable<ResponseDateT<SignListEntity>> getSignList();

    /**
     * 更新最后阅读
     */
    @POST(PATH_PREFIX + "/v2/my/upLastRead")
    Observable<ResponseDateT> updateLastRead(@Body IdRequest param);

    /**
     * 获取阅读历史
     */
    @POST(PATH_PREFIX + "/v2/my/history")
    Observable<ResponseDateT<List<BookListModel>>> getReadHistory(@Body PageRequestBase param);

    /**
     * 更新阅读记录
     */
    @POST(PATH_PREFIX + "/v2/my/upReadComic")
    Observable<ResponseDateT> updateReadComic(@Body IdRequest param);

    /**
     * 获取系统消息列表
     */
    @POST(PATH_PREFIX + "/v2/system/message/list")
    Observable<ResponseDateT<List<MessagesinfoListModel>>> getMessageList(
            @Body PageRequestBase param);

    /**
     * 获取优惠券列表
     */
    @POST(PATH_PREFIX + "/v2/coupon/list")
    Observable<ResponseDateT<List<CouponListEntity>>> getCouponList(@Body PageRequestBase param);

    /**
     * 获取VIP历史记录
     */
    @POST(PATH_PREFIX + "/v2/my/vipHistory")
    Observable<ResponseDateT<List<RecRecordEntity>>> getVipHistory(
            @Body PageRequestBase param);

    /**
     * 领取优惠券
     */
    @POST(PATH_PREFIX + "/v2/coupon/get")
    Observable<ResponseDateT> claimCoupon(@Body CouponRequest param);

    /**
     * 获取自动购买列表
     */
    @POST(PATH_PREFIX + "/v2/shop/autoPayList")
    Observable<ResponseDateT<List<AutoComicListEntity>>> getAutoPayList(
            @Body PageRequestBase param);

    /**
     * 取消自动购买
     */
    @POST(PATH_PREFIX + "/v2/shop/cancelAutoPay")
    Observable<ResponseDateT> cancelAutoPay(@Body IdRequest param);

    /**
     * 兑换漫画章节
     */
    @POST(PATH_PREFIX + "/v2/shop/exchangeComicChapter")
    Observable<ResponseDateT> exchangeComicChapter(@Body IdRequest param);

    /**
     * 获取分享优惠券
     */
    @POST(PATH_PREFIX + "/v2/coupon/share")
    Observable<ResponseDateT<CouponRewardEntity>> getCouponShareReward();

    /**
     * 获取优惠券状态
     */
    @POST(PATH_PREFIX + "/v2/coupon/status")
    Observable<ResponseDateT<ActStatus>> getCouponStatus();

    /**
     * 使用优惠券获取章节
     */
    @POST(PATH_PREFIX + "/v2/coupon/coupon2Chapter")
    Observable<ResponseDateT<DBChapters>> getCouponChapters(@Body IdRequest param);

    /**
     * 创建订单
     */
    @POST(PATH_PREFIX + "/v2/shop/order")
    Observable<ResponseDateT<OrderInfoEntity>> createOrder(@Body OrderRequest param);

    /**
     * 公告列表
     */
    @POST(PATH_PREFIX + "/v2/system/message/getNoticeBarInfo")
    Single<NoticeBarResponse> getNoticeBarInfo();

    /**
     * 获取排行榜分类
     */
    @POST(PATH_PREFIX + "/v2/index/top")
    Observable<ResponseDateT<List<GengXinChannelModel>>> getTopComics();

    /**
     * 获取排行榜列表
     */
    @POST(PATH_PREFIX + "/v2/index/top/list")
    Observable<ResponseDateT<List<BookListModel>>> getTopList(@Body IdPageRequest param);

    /**
     * 获取视频对应的章节
     */
    @POST(PATH_PREFIX + "/v2/book/video2Chapter")
    Observable<ResponseDateT<DBChapters>> getVideoChapters(@Body IdRequest param);

    /**
     * 广告配置
     */
    @POST(PATH_PREFIX + "/v2/ads/config/getAdvConfing")
    Observable<ResponseDateT<AdvConfing>> getAdvConfig();

    /**
     * 推荐更多
     */
    @POST(PATH_PREFIX + "/v2/book/recommend2")
    Observable<ResponseDateT<RecommendComicEntity>> getRecommendComics(@Body IdRequest param);

    /**
     * 获取充值商品列表
     */
    @GET(PATH_PREFIX + "/shop/goodsList")
    Observable<ResponseDateT<RechargeEntity>> getRechargeGoods(
            @Query("ver") String versionName, @Query("type") String type,
            @Query("userid") String userId);


    /**
     * 账号登录
     */
    @POST(PATH_PREFIX + "/v2/passport/loginByAccount")
    Observable<ResponseDateT<LoginEntity>> loginByAccount(@Body LoginPassRequest param);

    /**
     * 设置密码
     */
    @POST(PATH_PREFIX + "/v2/passport/setPassword")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> setPassword(@Body LoginPassRequest param);

    /**
     * 获取忘记密码验证码
     */
    @POST(PATH_PREFIX + "/v2/passport/getPasswordCode")
    Observable<ResponseDateT<ForgetPasswordSignEntity>> getPasswordCode(
            @Body SmsCodeSendRequest param);

    /**
     * 发送短信验证码
     */
    @POST(PATH_PREFIX + "/v2/passport/postSMSCode")
    Observable<ResponseDateT> sendSmsCode(@Body SmsCodeSendRequest param);

    /**
     * 重置密码
     */
    @POST(PATH_PREFIX + "/v2/passport/resetPassword")
    Observable<ResponseDateT<LoginEntity>> resetPassword(@Body ResetPassRequest param);

    /**
     * 注册
     */
    @POST(PATH_PREFIX + "/v2/passport/registerAccount")
    Observable<ResponseDateT<LoginEntity>> registerAccount(@Body AccountRegRequest param);

    /**
     * 第三方登录
     */
    @POST(PATH_PREFIX + "/v2/passport/partnerLogin")
    Observable<ResponseDateT<LoginEntity>> partnerLogin(@Body ThirdLoginRequest param);

    /**
     * 绑定手机
     */
    @POST(PATH_PREFIX + "/v2/passport/bindPhone")
    Observable<ResponseDateT<LoginEntity>> bindPhone(@Body SmsCodeSendRequest param);

    /**
     * 退出登录
     */
    @POST(PATH_PREFIX + "/v2/passport/kill")
    Observable<ResponseDateT> logout();

    /**
     * 获取用户信息
     */
    @POST(PATH_PREFIX + "/v2/user/info")
    Observable<ResponseDateT<UserInfoEntity>> getUserInfo();

    /**
     * 修改头像
     */
    @POST(PATH_PREFIX + "/v2/user/updateIcon")
    Observable<ResponseBody> updateIcon(@Body MultipartBody part);

    /**
     * 修改昵称
     */
    @POST(PATH_PREFIX + "/v2/user/updateNick")
    Observable<ResponseDateT> updateNickname(@Body UserInfoUpdateRequest param);

    /**
     * 修改头像
     */
    @POST(PATH_PREFIX + "/v2/user/updateIconUrl")
    Observable<ResponseDateT> updateIconUrl(@Body IdRequest param);

    /**
     * 修改性别
     */
    @POST(PATH_PREFIX + "/v2/user/updateGender")
    Observable<ResponseDateT> updateGender(@Body UserInfoUpdateRequest param);

    /**
     * 修改个性签名
     */
    @POST(PATH_PREFIX + "/v2/user/updateSignature")
    Observable<ResponseDateT> updateSignature(@Body UserInfoUpdateRequest param);

    /**
     * 设置个性化推荐
     */
    @POST(PATH_PREFIX + "/v2/user/personalized")
    Observable<ResponseDateT> updatePersonalized(@Body UpDownRequest param);

    /**
     * 获取图标列表
     */
    @POST(PATH_PREFIX + "/v2/passport/iconlist")
    Observable<ResponseDateT<List<IconEntity>>> getIconList();

    /**
     * 检查更新
     */
    @POST(PATH_PREFIX + "/v2/system/update")
    Observable<ResponseDateT<UpdateInfoEntity>> checkUpdate();

    /**
     * 更新DeviceToken
     */
    @GET(PATH_PREFIX + "/other/updateDeviceToken")
    Observable<ResponseDateT> updateDeviceToken(@Query("DeviceToken") String deviceToken,
                                          @Query("userid") String userId);

    /**
     * 青少年模式设置密码
     */
    @POST(PATH_PREFIX + "/v2/young/youngPasswordSet")
    Observable<ResponseDateT> setYoungPassword(@Body YoungPassRequest param);

    /**
     * 青少年模式验证密码
     */
    @POST(PATH_PREFIX + "/v2/young/youngPasswordIsTrue")
    Observable<ResponseDateT> verifyYoungPassword(@Body YoungPassRequest param);

    /**
     * 获取青少年模式的首页
     */
    @POST(PATH_PREFIX + "/v2/young/index")
    Observable<ResponseDateT<HomeMutilEntity>> getYoungIndex();

    /**
     * 获取更多青少年模式漫画
     */
    @POST(PATH_PREFIX + "/v2/young/more")
    Observable<ResponseDateT<List<BookListModel>>> getYoungMore(@Body IdPageRequest param);

    /**
     * 获取青少年模式换一换的标签
     */
    @POST(PATH_PREFIX + "/v2/young/exchange")
    Observable<ResponseDateT<HomeTabEntity>> exchangeYoungTab(@Body IdRequest param);

    /**
     * 获取青少年模式的推荐
     */
    @POST(PATH_PREFIX + "/v2/young/recommend")
    Observable<ResponseDateT<GuessLikeResponse>> getYoungRecommend(@Body IdRequest param);

    /**
     * 获取首页换一换的标签
     */
    @POST(PATH_PREFIX + "/v2/index/exchange")
    Observable<ResponseDateT<HomeTabEntity>> getExchangeTab(@Body IdRequest param);

}
