/*
 * Shared base for presenters that run Retrofit calls on behalf of a view. request shows progress
 * and enqueues the call; when a body arrives, it clears the view's state and then passes the body
 * to the listener.
 */
package com.telderix.cobranded.base.mvp;

import com.telderix.cobranded.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasePresenter<V extends BaseView> {
    protected final ApiClient apiClient;
    protected V view;

    public BasePresenter(ApiClient apiClient, V view) {
        this.apiClient = apiClient;
        this.view = view;
    }

    public <T> void request(Call<T> call, final ResultListener<T> listener) {
        // The view must still be attached when a request starts.
        view.showProgress();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A missing body, which Retrofit gives for non-2xx responses, counts as a failure,
                // and so does a detached view.
                if (view == null || response.body() == null) {
                    onFailure(call, null);
                } else {
                    view.clearState();
                    listener.onResult(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // After detachView the result is dropped; otherwise the state is cleared and
                // onRefresh handles the failure.
                if (view != null) {
                    view.clearState();
                    view.onRefresh();
                }
            }
        });
    }

    public void detachView() {
        view = null;
    }

    public interface ResultListener<T> {
        void onResult(T result);
    }
}
