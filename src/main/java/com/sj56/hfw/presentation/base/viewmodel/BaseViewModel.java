/*
 * Base view model holding a StateModel, an Rx lifecycle transformer and a view reference. attach
 * and detach set and clear the view both here and in the StateModel, so load errors reach the view
 * only while it is attached. SimpleSubscriber drives the StateModel: PROGRESS on start, and NORMAL
 * on each item or error, with errors passed on to bindThrowable.
 */
package com.sj56.hfw.presentation.base.viewmodel;

import androidx.databinding.BaseObservable;

import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx.Observable;

public class BaseViewModel<V extends IView> extends BaseObservable {
    protected StateModel stateModel;
    protected LifecycleTransformer lifecycleTransformer;
    public V mView;

    public BaseViewModel(StateModel stateModel, LifecycleTransformer lifecycleTransformer, V view) {
        this.stateModel = stateModel;
        this.lifecycleTransformer = lifecycleTransformer;
        this.mView = view;
    }

    /**
     * This constructor creates its own StateModel and leaves the view null until attach is called.
     */
    public BaseViewModel(LifecycleTransformer lifecycleTransformer) {
        this.stateModel = new StateModel();
        this.lifecycleTransformer = lifecycleTransformer;
    }

    public StateModel getStateModel() {
        return stateModel;
    }

    public V getView() {
        return mView;
    }

    public void attach(V view) {
        mView = view;
        stateModel.attach(view);
    }

    public void setOnReloadListener(StateModel.OnReloadListener onReloadListener) {
        stateModel.setOnReloadListener(onReloadListener);
    }

    public void detach() {
        mView = null;
        stateModel.detach();
    }

    /**
     * Returns the stored transformer through an unchecked generic conversion, so the same instance
     * serves any element type.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return lifecycleTransformer;
    }

    public abstract class SimpleSubscriber<T> extends BaseSubscriber<T> {
        @Override
        public void onStart() {
            super.onStart();
            // Each state change here fires StateModel.notifyChange, so bound empty and progress
            // views refresh.
            stateModel.setEmptyState(EmptyState.PROGRESS);
        }

        @Override
        public void onError(Throwable e) {
            // The state is reset to NORMAL before bindThrowable runs, and bindThrowable may then
            // set an empty or network-error state from the exception.
            stateModel.setEmptyState(EmptyState.NORMAL);
            stateModel.bindThrowable(e);
        }

        @Override
        public void onNext(T t) {
            stateModel.setEmptyState(EmptyState.NORMAL);
            onSuccess(t);
        }

        @Override
        public abstract void onSuccess(T t);
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface Action {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface BindView {
    }
}
