/*
 * Contract for a fragment-hosted channel screen: the presenter exposes loadChannels, the view
 * receives a channel list through showChannels, and bindUntilEvent gives a transformer that ends
 * an Rx stream at a chosen FragmentEvent.
 */
package channel;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.GengXinChannelModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * 频道的契约类，定义了View和Presenter的接口。
 */

public interface ChannelContract {

    interface ChannelView extends BaseComponent.BaseView {
        void showChannels(List<GengXinChannelModel> channels);

        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event);
    }

    interface Presenter extends BaseComponent.MvpPresenter<ChannelView> {
        void loadChannels();
    }
}
