/*
 * Combines an RxJava lifecycle source with presenter management for activities. Each lifecycle
 * callback pushes its event into a BehaviorSubject, and bindToLifecycle and bindUntilEvent use
 * that subject to end subscriptions. The same callbacks drive the presenters' attach, resume,
 * detach and destroy steps. The presenter array is fetched once in onCreate and held until
 * onDestroy clears it. Presenters are attached only when the activity itself implements MvpView.
 */
package cn.com.broadlink.tool.libs.common.app.activity.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.broadlink.tool.libs.common.app.activity.mvp.root.IMvpPresenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Attaches the presenters of getPresenterArray() in onCreate (subclasses inject them before
 * super.onCreate), resumes them in onResume and detaches and destroys them in onDestroy.
 */
public abstract class MvpAppCompatActivity extends AppCompatActivity
        implements LifecycleProvider<MvpAppCompatActivity.ActivityEvent> {

    public enum ActivityEvent { CREATE, START, RESUME, PAUSE, STOP, DESTROY }

    /**
     * Maps the latest emitted event to the event that ends a binding made at that point. For
     * example, a subscription bound while RESUME is latest completes at PAUSE, and one bound after
     * CREATE completes at DESTROY. Binding after DESTROY throws.
     */
    private static final Function<ActivityEvent, ActivityEvent> ACTIVITY_LIFECYCLE =
            new Function<ActivityEvent, ActivityEvent>() {
                @Override
                public ActivityEvent apply(ActivityEvent lastEvent) throws Exception {
                    switch (lastEvent) {
                        case CREATE:
                            return ActivityEvent.DESTROY;
                        case START:
                            return ActivityEvent.STOP;
                        case RESUME:
                            return ActivityEvent.PAUSE;
                        case PAUSE:
                            return ActivityEvent.STOP;
                        case STOP:
                            return ActivityEvent.DESTROY;
                        default:
                            throw new OutsideLifecycleException("Cannot bind to Activity lifecycle after destroy.");
                    }
                }
            };

    /**
     * Replays the latest event to each new subscriber, which is how bindToLifecycle finds the
     * current stage.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private IMvpPresenter[] mPresenters;

    protected abstract IMvpPresenter[] getPresenterArray();

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() hands out an observe-only view, so callers cannot push events.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, ACTIVITY_LIFECYCLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted before presenters are attached, so a binding made during attachment sees CREATE
        // and ends at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mPresenters = getPresenterArray();
        if (mPresenters != null && this instanceof MvpView) {
            for (IMvpPresenter presenter : mPresenters) {
                if (presenter != null) {
                    presenter.attachView((MvpView) this);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each presenter's resume runs on every onResume, including the first one after creation.
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenters != null) {
            for (IMvpPresenter presenter : mPresenters) {
                if (presenter != null) {
                    presenter.resume();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Ending events go out before the super call, so bound streams stop before the platform
        // handles the callback.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Each non-null presenter loses its view before it is destroyed, and the array is then
        // dropped so the activity keeps no presenter references.
        if (mPresenters != null) {
            for (IMvpPresenter presenter : mPresenters) {
                if (presenter != null) {
                    presenter.detachView();
                    presenter.destroy();
                }
            }
            mPresenters = null;
        }
        super.onDestroy();
    }
}
