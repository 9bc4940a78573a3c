package cartoon.service;

import a1.a_2;
import a1.f_2;
import a1.o_2;
import a1.t_2;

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

import io.reactivex.b0_2;
import io.reactivex.k0_2;

import java.util.List;

import okhttp3.a0_2;
import okhttp3.i0_2;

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
    @o_2(PATH_PREFIX + "/v2/index/tan")
    b0_2<ResponseDateT<TanBannerEntity>> getTanBanner();

    /**
     * 获取内容广告
     */
    @o_2(PATH_PREFIX + "/v2/book/contentPiao")
    b0_2<ResponseDateT<ChapterAdEntity>> getChapterAds();

    /**
     * 获取VIP商品列表
     */
    @o_2(PATH_PREFIX + "/v2/shop/goodsList")
    b0_2<ResponseDateT<VipEntity>> getShopGoods(@a_2 TypeRequestBase param);

    /**
     * 获取漫画详情信息
     */
    @o_2(PATH_PREFIX + "/v2/book/show")
    b0_2<ResponseDateT<BookListModel>> getBookDetail(@a_2 IdRequest param);

    /**
     * 获取猜你喜欢
     */
    @o_2(PATH_PREFIX + "/v2/book/recommend")
    b0_2<ResponseDateT<GuessLikeResponse>> getGuessLike(@a_2 IdRequest param);

    /**
     * 获取漫画章节列表
     */
    @o_2(PATH_PREFIX + "/v2/book/listChapter")
    b0_2<ResponseDateT<List<ChapterListModel>>> getChapterList(@a_2 IdPageRequest param);

    /**
     * 获取书架列表
     */
    @o_2(PATH_PREFIX + "/v2/my/bookcase")
    b0_2<ResponseDateT<List<BookListModel>>> getBookcase(@a_2 PageRequestBase param);

    /**
     * 将漫画添加到书架
     */
    @o_2(PATH_PREFIX + "/v2/my/bookcaseAdd")
    b0_2<ResponseDateT> addToBookcase(@a_2 IdRequest param);

    /**
     * 将漫画从书架中删除
     */
    @o_2(PATH_PREFIX + "/v2/my/bookcaseDel")
    b0_2<ResponseDateT> removeFromBookcase(@a_2 IdRequest param);

    /**
     * 删除阅读历史记录
     */
    @o_2(PATH_PREFIX + "/v2/my/delHistory")
    b0_2<ResponseDateT> deleteHistory(@a_2 IdRequest param);

    /**
     * 喜欢漫画
     */
    @o_2(PATH_PREFIX + "/v2/like/loveComic")
    b0_2<ResponseDateT<CouponRewardEntity>> likeComic(@a_2 IdRequest param);

    /**
     * 喜欢章节
     */
    @o_2(PATH_PREFIX + "/v2/like/loveChapter")
    b0_2<ResponseDateT<CouponRewardEntity>> likeChapter(@a_2 IdRequest param);

    /**
     * 取消喜欢漫画
     */
    @o_2(PATH_PREFIX + "/v2/like/unloveComic")
    b0_2<ResponseDateT> unlikeComic(@a_2 IdRequest param);

    /**
     * 获取评论详情
     */
    @o_2(PATH_PREFIX + "/v2/comment/detail")
    b0_2<ResponseDateT<CommentReplyDetailEntity>> getCommentDetail(
            @a_2 IdPageRequest param);

    /**
     * 获取评论列表
     */
    @o_2(PATH_PREFIX + "/v2/comment/list")
    b0_2<ResponseDateT<List<CommentListEntity>>> getComments(
            @a_2 ChapterIdPageRequest param);

    /**
     * 获取热门评论列表
     */
    @o_2(PATH_PREFIX + "/v2/comment/listHot")
    b0_2<ResponseDateT<List<CommentListEntity>>> getHotComments(@a_2 IdRequest param);

    /**
     * 发表评论
     */
    @o_2(PATH_PREFIX + "/v2/comment/create")
    b0_2<ResponseDateT<CouponRewardEntity>> createComment(
            @a_2 CommentCreateRequest param);

    /**
     * 获取漫画评论总数
     */
    @o_2(PATH_PREFIX + "/v2/comment/count")
    b0_2<ResponseDateT<BookListModel>> getCommentCount(@a_2 IdRequest param);

    /**
     * 购买章节
     */
    @o_2(PATH_PREFIX + "/v2/shop/buyComicChapter")
    b0_2<ResponseDateT> buyComicChapter(@a_2 OrderRequest param);

    /**
     * 获取章节内容
     */
    @o_2(PATH_PREFIX + "/v2/book/showChapter")
    b0_2<ResponseDateT<DBChapters>> getBookChapters(@a_2 IdRequest param);

    /**
     * 获取预览章节内容
     */
    @o_2(PATH_PREFIX + "/v2/book/showChapterPreview")
    b0_2<ResponseDateT<PreviewComicChapterEntity>> getChapterPreview(@a_2 IdRequest param);

    /**
     * 获取首页推荐
     */
    @o_2(PATH_PREFIX + "/v2/index/rec")
    b0_2<ResponseDateT<HomeMutilEntity>> getHomeRecommendations();

    /**
     * 获取更多推荐
     */
    @o_2(PATH_PREFIX + "/v2/index/rec/more")
    b0_2<ResponseDateT<List<BookListModel>>> getMoreRecommendations(
            @a_2 IdPageRequest param);

    /**
     * 取消喜欢章节
     */
    @o_2(PATH_PREFIX + "/v2/like/unloveChapter")
    b0_2<ResponseDateT> unlikeChapter(@a_2 IdRequest param);

    /**
     * 喜欢评论
     */
    @o_2(PATH_PREFIX + "/v2/like/loveComment")
    b0_2<ResponseDateT> likeComment(@a_2 IdRequest param);

    /**
     * 取消喜欢评论
     */
    @o_2(PATH_PREFIX + "/v2/like/unloveComment")
    b0_2<ResponseDateT> unlikeComment(@a_2 IdRequest param);

    /**
     * 获取首页的最近访问
     */
    @o_2(PATH_PREFIX + "/v2/index/history")
    b0_2<ResponseDateT<IndexHistoryEntity>> getIndexHistory(@a_2 PageRequestBase param);

    /**
     * 上报分享
     */
    @o_2(PATH_PREFIX + "/v2/report/share")
    b0_2<ResponseDateT> reportShare(@a_2 IdRequest param);

    /**
     * 获取每日更新
     */
    @o_2(PATH_PREFIX + "/v2/common/day")
    b0_2<ResponseDateT<List<GengXinChannelModel>>> getDailyUpdates();

    /**
     * 获取分类列表
     */
    @o_2(PATH_PREFIX + "/v2/common/category/list")
    b0_2<ResponseDateT<CatregroyModel>> getCategoryList();

    /**
     * 获取分类推荐
     */
    @o_2(PATH_PREFIX + "/v2/index/category/rec")
    b0_2<ResponseDateT<List<BookListModel>>> getCategoryRecommendations(
            @a_2 CategoryRequest param);

    /**
     * 获取每日推荐漫画
     */
    @o_2(PATH_PREFIX + "/v2/index/day")
    b0_2<ResponseDateT<List<BookListModel>>> getDailyBooks(@a_2 IdPageRequest param);

    /**
     * 获取搜索站点
     */
    @o_2(PATH_PREFIX + "/v2/search/site")
    b0_2<ResponseDateT<List<SiteInfo>>> getSearchSites(@a_2 RequestBase param);

    /**
     * 提取搜索结果
     */
    @o_2(PATH_PREFIX + "/v2/search/extract")
    b0_2<ResponseDateT<List<EnginSearchEntity>>> extractSearchResults(
            @a_2 ExtractSearchResultData param);

    /**
     * 获取热门搜索列表
     */
    @o_2(PATH_PREFIX + "/v2/search/hot")
    b0_2<ResponseDateT<ComicHotSearchEntity>> getHotSearch();

    /**
     * 通过关键词进行搜索
     */
    @o_2(PATH_PREFIX + "/v2/search/keyword")
    b0_2<ResponseDateT<ComicSearchEntity>> searchByKeyword(@a_2 KeywordQueryRequest param);

    /**
     * 进行签到
     */
    @o_2(PATH_PREFIX + "/v2/sign/in")
    b0_2<ResponseDateT<SignEntity>> signIn();

    /**
     * 提交意见反馈
     */
    @o_2(PATH_PREFIX + "/v2/my/feedback")
    b0_2<ResponseDateT> submitFeedback(@a_2 FeedRequest param);

    /**
     * 获取签到列表
     */
    @o_2(PATH_PREFIX + "/v2/sign/list")
    b0_2<ResponseDateT<SignListEntity>> getSignList();

    /**
     * 更新最后阅读
     */
    @o_2(PATH_PREFIX + "/v2/my/upLastRead")
    b0_2<ResponseDateT> updateLastRead(@a_2 IdRequest param);

    /**
     * 获取阅读历史
     */
    @o_2(PATH_PREFIX + "/v2/my/history")
    b0_2<ResponseDateT<List<BookListModel>>> getReadHistory(@a_2 PageRequestBase param);

    /**
     * 更新阅读记录
     */
    @o_2(PATH_PREFIX + "/v2/my/upReadComic")
    b0_2<ResponseDateT> updateReadComic(@a_2 IdRequest param);

    /**
     * 获取系统消息列表
     */
    @o_2(PATH_PREFIX + "/v2/system/message/list")
    b0_2<ResponseDateT<List<MessagesinfoListModel>>> getMessageList(
            @a_2 PageRequestBase param);

    /**
     * 获取优惠券列表
     */
    @o_2(PATH_PREFIX + "/v2/coupon/list")
    b0_2<ResponseDateT<List<CouponListEntity>>> getCouponList(@a_2 PageRequestBase param);

    /**
     * 获取VIP历史记录
     */
    @o_2(PATH_PREFIX + "/v2/my/vipHistory")
    b0_2<ResponseDateT<List<RecRecordEntity>>> getVipHistory(
            @a_2 PageRequestBase param);

    /**
     * 领取优惠券
     */
    @o_2(PATH_PREFIX + "/v2/coupon/get")
    b0_2<ResponseDateT> claimCoupon(@a_2 CouponRequest param);

    /**
     * 获取自动购买列表
     */
    @o_2(PATH_PREFIX + "/v2/shop/autoPayList")
    b0_2<ResponseDateT<List<AutoComicListEntity>>> getAutoPayList(
            @a_2 PageRequestBase param);

    /**
     * 取消自动购买
     */
    @o_2(PATH_PREFIX + "/v2/shop/cancelAutoPay")
    b0_2<ResponseDateT> cancelAutoPay(@a_2 IdRequest param);

    /**
     * 兑换漫画章节
     */
    @o_2(PATH_PREFIX + "/v2/shop/exchangeComicChapter")
    b0_2<ResponseDateT> exchangeComicChapter(@a_2 IdRequest param);

    /**
     * 获取分享优惠券
     */
    @o_2(PATH_PREFIX + "/v2/coupon/share")
    b0_2<ResponseDateT<CouponRewardEntity>> getCouponShareReward();

    /**
     * 获取优惠券状态
     */
    @o_2(PATH_PREFIX + "/v2/coupon/status")
    b0_2<ResponseDateT<ActStatus>> getCouponStatus();

    /**
     * 使用优惠券获取章节
     */
    @o_2(PATH_PREFIX + "/v2/coupon/coupon2Chapter")
    b0_2<ResponseDateT<DBChapters>> getCouponChapters(@a_2 IdRequest param);

    /**
     * 创建订单
     */
    @o_2(PATH_PREFIX + "/v2/shop/order")
    b0_2<ResponseDateT<OrderInfoEntity>> createOrder(@a_2 OrderRequest param);

    /**
     * 公告列表
     */
    @o_2(PATH_PREFIX + "/v2/system/message/getNoticeBarInfo")
    k0_2<NoticeBarResponse> getNoticeBarInfo();

    /**
     * 获取排行榜分类
     */
    @o_2(PATH_PREFIX + "/v2/index/top")
    b0_2<ResponseDateT<List<GengXinChannelModel>>> getTopComics();

    /**
     * 获取排行榜列表
     */
    @o_2(PATH_PREFIX + "/v2/index/top/list")
    b0_2<ResponseDateT<List<BookListModel>>> getTopList(@a_2 IdPageRequest param);

    /**
     * 获取视频对应的章节
     */
    @o_2(PATH_PREFIX + "/v2/book/video2Chapter")
    b0_2<ResponseDateT<DBChapters>> getVideoChapters(@a_2 IdRequest param);

    /**
     * 广告配置
     */
    @o_2(PATH_PREFIX + "/v2/ads/config/getAdvConfing")
    b0_2<ResponseDateT<AdvConfing>> getAdvConfig();

    /**
     * 推荐更多
     */
    @o_2(PATH_PREFIX + "/v2/book/recommend2")
    b0_2<ResponseDateT<RecommendComicEntity>> getRecommendComics(@a_2 IdRequest param);

    /**
     * 获取充值商品列表
     */
    @f_2(PATH_PREFIX + "/shop/goodsList")
    b0_2<ResponseDateT<RechargeEntity>> getRechargeGoods(
            @t_2("ver") String versionName, @t_2("type") String type,
            @t_2("userid") String userId);


    /**
     * 账号登录
     */
    @o_2(PATH_PREFIX + "/v2/passport/loginByAccount")
    b0_2<ResponseDateT<LoginEntity>> loginByAccount(@a_2 LoginPassRequest param);

    /**
     * 设置密码
     */
    @o_2(PATH_PREFIX + "/v2/passport/setPassword")
    b0_2<ResponseDateT<ForgetPasswordSignEntity>> setPassword(@a_2 LoginPassRequest param);

    /**
     * 获取忘记密码验证码
     */
    @o_2(PATH_PREFIX + "/v2/passport/getPasswordCode")
    b0_2<ResponseDateT<ForgetPasswordSignEntity>> getPasswordCode(
            @a_2 SmsCodeSendRequest param);

    /**
     * 发送短信验证码
     */
    @o_2(PATH_PREFIX + "/v2/passport/postSMSCode")
    b0_2<ResponseDateT> sendSmsCode(@a_2 SmsCodeSendRequest param);

    /**
     * 重置密码
     */
    @o_2(PATH_PREFIX + "/v2/passport/resetPassword")
    b0_2<ResponseDateT<LoginEntity>> resetPassword(@a_2 ResetPassRequest param);

    /**
     * 注册
     */
    @o_2(PATH_PREFIX + "/v2/passport/registerAccount")
    b0_2<ResponseDateT<LoginEntity>> registerAccount(@a_2 AccountRegRequest param);

    /**
     * 第三方登录
     */
    @o_2(PATH_PREFIX + "/v2/passport/partnerLogin")
    b0_2<ResponseDateT<LoginEntity>> partnerLogin(@a_2 ThirdLoginRequest param);

    /**
     * 绑定手机
     */
    @o_2(PATH_PREFIX + "/v2/passport/bindPhone")
    b0_2<ResponseDateT<LoginEntity>> bindPhone(@a_2 SmsCodeSendRequest param);

    /**
     * 退出登录
     */
    @o_2(PATH_PREFIX + "/v2/passport/kill")
    b0_2<ResponseDateT> logout();

    /**
     * 获取用户信息
     */
    @o_2(PATH_PREFIX + "/v2/user/info")
    b0_2<ResponseDateT<UserInfoEntity>> getUserInfo();

    /**
     * 修改头像
     */
    @o_2(PATH_PREFIX + "/v2/user/updateIcon")
    b0_2<i0_2> updateIcon(@a_2 a0_2 part);

    /**
     * 修改昵称
     */
    @o_2(PATH_PREFIX + "/v2/user/updateNick")
    b0_2<ResponseDateT> updateNickname(@a_2 UserInfoUpdateRequest param);

    /**
     * 修改头像
     */
    @o_2(PATH_PREFIX + "/v2/user/updateIconUrl")
    b0_2<ResponseDateT> updateIconUrl(@a_2 IdRequest param);

    /**
     * 修改性别
     */
    @o_2(PATH_PREFIX + "/v2/user/updateGender")
    b0_2<ResponseDateT> updateGender(@a_2 UserInfoUpdateRequest param);

    /**
     * 修改个性签名
     */
    @o_2(PATH_PREFIX + "/v2/user/updateSignature")
    b0_2<ResponseDateT> updateSignature(@a_2 UserInfoUpdateRequest param);

    /**
     * 设置个性化推荐
     */
    @o_2(PATH_PREFIX + "/v2/user/personalized")
    b0_2<ResponseDateT> updatePersonalized(@a_2 UpDownRequest param);

    /**
     * 获取图标列表
     */
    @o_2(PATH_PREFIX + "/v2/passport/iconlist")
    b0_2<ResponseDateT<List<IconEntity>>> getIconList();

    /**
     * 检查更新
     */
    @o_2(PATH_PREFIX + "/v2/system/update")
    b0_2<ResponseDateT<UpdateInfoEntity>> checkUpdate();

    /**
     * 更新DeviceToken
     */
    @f_2(PATH_PREFIX + "/other/updateDeviceToken")
    b0_2<ResponseDateT> updateDeviceToken(@t_2("DeviceToken") String deviceToken,
                                          @t_2("userid") String userId);

    /**
     * 青少年模式设置密码
     */
    @o_2(PATH_PREFIX + "/v2/young/youngPasswordSet")
    b0_2<ResponseDateT> setYoungPassword(@a_2 YoungPassRequest param);

    /**
     * 青少年模式验证密码
     */
    @o_2(PATH_PREFIX + "/v2/young/youngPasswordIsTrue")
    b0_2<ResponseDateT> verifyYoungPassword(@a_2 YoungPassRequest param);

    /**
     * 获取青少年模式的首页
     */
    @o_2(PATH_PREFIX + "/v2/young/index")
    b0_2<ResponseDateT<HomeMutilEntity>> getYoungIndex();

    /**
     * 获取更多青少年模式漫画
     */
    @o_2(PATH_PREFIX + "/v2/young/more")
    b0_2<ResponseDateT<List<BookListModel>>> getYoungMore(@a_2 IdPageRequest param);

    /**
     * 获取青少年模式换一换的标签
     */
    @o_2(PATH_PREFIX + "/v2/young/exchange")
    b0_2<ResponseDateT<HomeTabEntity>> exchangeYoungTab(@a_2 IdRequest param);

    /**
     * 获取青少年模式的推荐
     */
    @o_2(PATH_PREFIX + "/v2/young/recommend")
    b0_2<ResponseDateT<GuessLikeResponse>> getYoungRecommend(@a_2 IdRequest param);

    /**
     * 获取首页换一换的标签
     */
    @o_2(PATH_PREFIX + "/v2/index/exchange")
    b0_2<ResponseDateT<HomeTabEntity>> getExchangeTab(@a_2 IdRequest param);

}
