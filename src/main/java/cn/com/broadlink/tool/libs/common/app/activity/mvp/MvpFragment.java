/*
 * Gives fragments the same lifecycle-bound RxJava source and presenter handling as the activity
 * base. Every callback from onAttach to onDetach emits its event into a BehaviorSubject, which
 * bindToLifecycle and bindUntilEvent read. Presenters come from getPresenterArray once, in
 * onCreate, and are attached only when the fragment implements MvpView. They are resumed in each
 * onResume, then detached and destroyed in onDestroy, after which the array is dropped. Presenters
 * stay attached across onDestroyView until onDestroy.
 */
package cn.com.broadlink.tool.libs.common.app.activity.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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
public abstract class MvpFragment extends Fragment implements LifecycleProvider<MvpFragment.FragmentEvent> {

    public enum FragmentEvent { ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH }

    /**
     * Pairs the latest event with the event that ends a binding made then. A binding made after
     * CREATE_VIEW ends at DESTROY_VIEW, one made after STOP also ends at DESTROY_VIEW, and one
     * made after DESTROY ends at DETACH. Binding once DETACH is latest throws.
     */
    private static final Function<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE =
            new Function<FragmentEvent, FragmentEvent>() {
                @Override
                public FragmentEvent apply(FragmentEvent lastEvent) throws Exception {
                    switch (lastEvent) {
                        case ATTACH:
                            return FragmentEvent.DETACH;
                        case CREATE:
                            return FragmentEvent.DESTROY;
                        case CREATE_VIEW:
                            return FragmentEvent.DESTROY_VIEW;
                        case START:
                            return FragmentEvent.STOP;
                        case RESUME:
                            return FragmentEvent.PAUSE;
                        case PAUSE:
                            return FragmentEvent.STOP;
                        case STOP:
                            return FragmentEvent.DESTROY_VIEW;
                        case DESTROY_VIEW:
                            return FragmentEvent.DESTROY;
                        case DESTROY:
                            return FragmentEvent.DETACH;
                        default:
                            throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle after detach.");
                    }
                }
            };

    /**
     * Holds only the latest event and gives it to each new subscriber at once, which is how
     * bindToLifecycle picks its end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private IMvpPresenter[] mPresenters;

    protected abstract IMvpPresenter[] getPresenterArray();

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // Wrapped with hide() so callers can observe but not emit.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, FRAGMENT_LIFECYCLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // A null array skips attach, resume and release entirely.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emitted only once the view exists, so a binding made inside onCreateView still sees
        // CREATE as latest and lasts until DESTROY.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (mPresenters != null) {
            for (IMvpPresenter presenter : mPresenters) {
                if (presenter != null) {
                    presenter.resume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Tear-down events go out before the super call, so bound streams finish before the
        // framework handles the callback.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Each non-null presenter is detached before destroy, so it holds no view reference while
        // releasing.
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

    @Override
    public void onDetach() {
        // DETACH is the final event; any later bindToLifecycle call fails through the default case
        // of the mapping.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
