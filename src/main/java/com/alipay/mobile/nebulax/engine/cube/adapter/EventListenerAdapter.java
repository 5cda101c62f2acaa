/*
 * Turns Cube engine events into tracking events. Instance ids are read from the parameter map and
 * used to find the target node. The event type, subtype and message are packed into a
 * "cube_internal" behavior, which is sent to the EventTracker along with that node.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.cube.utils.CubeUtils;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.Event;
import com.alipay.mobile.nebulax.kernel.track.EventAttr;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.antfin.cube.platform.handler.ICKEventListener;

import java.util.Map;

public class EventListenerAdapter implements ICKEventListener {

    private static final String logTag = NXLogger.makeLogTag(EventListenerAdapter.class);

    @Override
    public void event(String eventType, String subType, String message, Map<String, Object> param) {
        NXLogger.d(logTag, "eventType " + eventType + ", subType " + subType + ", message " + message + ", params" + param);
        String appInstanceId = null;
        String pageInstanceId = null;
        // With a null map both ids stay null and are still passed to the node lookup.
        if (null != param){
            Object appInstanceIdObject = param.get("PARAM_KEY_APP_INSTANCE");
            // toString lets the id be stored as any object type, not only a String.
            appInstanceId = null != appInstanceIdObject ? appInstanceIdObject.toString() : null;
            Object pageInstanceIdObject = param.get("PARAM_KEY_PAGE_INSTANCE");
            pageInstanceId = null != pageInstanceIdObject ? pageInstanceIdObject.toString() : null;
        }
        Node tagetNode = CubeUtils.findTargetNode(appInstanceId,pageInstanceId);
        NXLogger.d(logTag, "TargetNode: " + tagetNode);
        Event.Behavior behavior = new Event.Behavior("cube_internal");
        behavior.setType(eventType).setParam(subType).putAttr(EventAttr.Key_message, message);
        // The event is sent even when no node was found; the node is passed through as is.
        NXProxy.get(EventTracker.class).event(tagetNode, behavior);
    }
}
