/*
 * Delivers request results on the thread of a given Android Handler. The executor posts each
 * Runnable to that handler, and DeliveryTask is the Runnable that hands a response to its request
 * and then finishes or marks that request.
 */
package com.megvii.lv5;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements ResultDelivery {
    public final Executor executor;

    public HandlerExecutor(Handler handler) {
        // Posted tasks run one at a time on the handler's looper, in the order its message queue
        // holds them.
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public class DeliveryTask implements Runnable {
        public final ApiRequest request;
        public final ApiResponse response;
        public final Runnable afterDelivery;

        public DeliveryTask(ApiRequest request, ApiResponse response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.afterDelivery = runnable;
        }

        @Override
        public void run() {
            // A null error means success, and the result goes to deliverResponse; otherwise only
            // the request's error listener, if set, gets the error.
            if (response.error == null) {
                request.deliverResponse(response.result);
            } else {
                ApiResponse.ErrorListener listener = request.errorListener;
                if (listener != null) {
                    listener.onErrorResponse(response.error);
                }
            }

            // An intermediate response only adds a marker and keeps the request open for a later
            // final response; any other response finishes it with "done".
            if (response.intermediate) {
                request.addMarker("intermediate-response");
            } else {
                request.finish("done");
            }

            // The optional follow-up runs last, after the request has been finished or marked.
            if (afterDelivery != null) {
                afterDelivery.run();
            }

        }
    }
}
