package channel;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.GengXinChannelModel;
import com.trello.rxlifecycle2.c_2;

import java.util.List;

import y.f_2;

/**
 * 频道的契约类，定义了View和Presenter的接口。
 */

public interface ChannelContract {

    /**
     * The presenter uses bindUntilEvent to end its streams at a lifecycle event of this view.
     */
    interface View2 extends BaseComponent.BaseView {
        void showChannels(List<GengXinChannelModel> channels);

        <T> c_2<T> bindUntilEvent(@f_2 com.trello.rxlifecycle2.android.c_2 event);
    }

    interface Presenter extends BaseComponent.MvpPresenter<View2> {
        void loadChannels();
    }
}
