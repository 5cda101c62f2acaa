/*
 * Reports Cube engine exceptions twice. It first sends an error and a Fatal event to the
 * EventTracker for the node resolved from the exception's app and page instance ids. If a node was
 * found, it also builds an EngineError and passes it to the EngineErrorPoint extension scoped to
 * that node. A null exception is only logged.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineError;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorType;
import com.alipay.mobile.nebulax.engine.api.model.EngineType;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUtils;
import com.alipay.mobile.nebulax.kernel.extension.ExtensionPoint;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.Event;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.platform.handler.CKException;
import com.antfin.cube.platform.handler.ICKExceptionHandler;

public class ExceptionHandlerAdapter implements ICKExceptionHandler {
    private static String logTag = "NebulaXEngine.ExceptionHandlerAdapter";

    @Override
    public void error(CKException exception) {
        NXLogger.e(logTag, "cube error  " + exception);
        // The log line above runs first; string concatenation prints a null exception as "null".
        if (null == exception) {
            NXLogger.e(logTag, "cube null exception ");
            return;
        }

        Node node = CubeUtils.findTargetNode(exception.getAppInstanceId(),exception.getPageInstanceId());
        //error type
        EventTracker eventTracker = NXProxy.get(EventTracker.class);
        // The error type is computed once and reused by both the Fatal event and the EngineError.
        EngineErrorType engineErrorType = CubeUtils.getEngineErrorType(exception);
        //埋点
        eventTracker.error(node, TrackId.Error_CubeEngine, exception.getTitle());
        // The Fatal event carries the full exception text, the error type's value and the fixed
        // code "7003".
        Event.Fatal fatal = new Event.Fatal(TrackId.CubeInternalException, exception.toString(), engineErrorType.value(), "7003");
        eventTracker.event(node, fatal);

        // Tracking happens before this check, so errors are recorded even with no node. Only the
        // extension dispatch needs a node.
        if (null == node) {
            NXLogger.e(logTag, "cube error  not exist node ");
            return;
        }
        //扩展点
        EngineError engineError = new EngineError();
        engineError.engineType = EngineType.CUBE;
        engineError.title = exception.getTitle();
        engineError.description = exception.toString();
        engineError.engineErrorType = engineErrorType;
        // The extension is created for this node, so only handlers reachable from it get the
        // error.
        EngineErrorPoint engineErrorPoint = ExtensionPoint.as(EngineErrorPoint.class).node(node).create();
        engineErrorPoint.onError(engineError);
    }
}
