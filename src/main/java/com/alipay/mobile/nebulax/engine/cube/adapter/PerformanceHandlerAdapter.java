/*
 * Receives performance measurements from the Cube engine and records each one as a tracking stub
 * with a cost attribute. commit finds the node from the measurement's app and page instance ids
 * and maps the performance type onto a track id and an attribute key in one switch. It logs the
 * time cost at debug level, then stubs the event at the measurement's last timestamp with the cost
 * attached. For the first-element and first-screen types, an extra engine-level stub is recorded
 * at the same timestamp before the common one.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import com.alipay.mobile.nebulax.common.NXProxy;
import com.alipay.mobile.nebulax.common.utils.NXLogger;
import com.alipay.mobile.nebulax.engine.cube.util.CubeEngineUtils;
import com.alipay.mobile.nebulax.kernel.node.Node;
import com.alipay.mobile.nebulax.kernel.track.EventAttr;
import com.alipay.mobile.nebulax.kernel.track.EventTracker;
import com.alipay.mobile.nebulax.kernel.track.TrackId;
import com.antfin.cube.platform.common.CKPerformance;
import com.antfin.cube.platform.handler.ICKPerformanceHandler;

import java.util.Map;

/**
 * Holds no fields, so all context for a measurement comes from the arguments of commit and from
 * the tracker fetched through NXProxy on each call.
 */
public class PerformanceHandlerAdapter implements ICKPerformanceHandler {
    @Override
    public void commit(PerformanceType type, CKPerformance performance, Map<String, String> userInfo) {
        EventTracker eventTracker = NXProxy.get(EventTracker.class);
        // The node is found from the app and page instance ids carried by the measurement, and it
        // is the target of every stub this call records.
        Node node = CubeEngineUtils.resolveNode(performance.getAppInstanceId(), performance.getPageInstanceId());
        // This local feeds only the log messages; the final stub reads getTimeCost again for its
        // attribute value.
        long time = performance.getTimeCost();
        // id and key start null and are set by the matching case, and the single stub call after
        // the switch records whichever pair was chosen.
        TrackId id = null;
        EventAttr key = null;

        switch (type) {
            case CKAnalyzerAppCreateTime:
                id = TrackId.ck_app_crt;
                key = EventAttr.Key_ck_app_crt_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "create app context " + time);
                break;
            case CKAnalyzerPageRenderFirstElementTime:
                id = TrackId.ck_fst_elem;
                key = EventAttr.Key_ck_fst_elem_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "page render first element " + time);
                // Besides the ck_fst_elem record made after the switch, this marks the
                // engine-level first-element milestone, so this type produces two stubs at the
                // same timestamp.
                eventTracker.stub(node, TrackId.Stub_Engine_FirstElement, performance.getLastTimeMillion());
                break;

            case CKAnalyzerPageRenderFirstScreenTime:
                id = TrackId.ck_fst_scr;
                key = EventAttr.Key_ck_fst_scr_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "page render first screen " + time);
                // The first-screen type is recorded twice in the same way: once as the
                // engine-level first-screen milestone here and once as ck_fst_scr after the
                // switch.
                eventTracker.stub(node, TrackId.Stub_Engine_FirstScreen, performance.getLastTimeMillion());
                break;
            case CKAnalyzerBridgeReadyTime:
                id = TrackId.ck_br_ready;
                key = EventAttr.Key_ck_br_ready_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "bridge ready " + time);
                break;

            case CKAnalyzerJSFMInitTime:
                id = TrackId.ck_jsfm_init;
                key = EventAttr.Key_ck_jsfm_init_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "init jsfm " + time);
                break;

            case CKAnalyzerJSNodeCreateTime:
                id = TrackId.ck_jsnode_crt;
                key = EventAttr.Key_ck_jsnode_crt_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "js node create " + time);
                break;

            case CKAnalyzerSDKInitExecuteTime:
                id = TrackId.ck_sdk_init;
                key = EventAttr.Key_ck_sdk_init_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "app create cost " + time);
                break;
            // Shares ck_sdk_init and its cost key with CKAnalyzerSDKInitExecuteTime, so only the
            // log text differs between the two types.
            case CKAnalyzerSDKInitBlock:
                id = TrackId.ck_sdk_init;
                key = EventAttr.Key_ck_sdk_init_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck sdk init block " + time);
                break;
            case CKAnalyzerLibInitTime:
                id = TrackId.ck_lib_init;
                key = EventAttr.Key_ck_lib_init_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "lib init time " + time);
                break;
            case CKAnalyzerLoadCPlus:
                id = TrackId.ck_lib_c_plus;
                key = EventAttr.Key_ck_lib_c_plus_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "lib c++ time " + time);
                break;
            case CKAnalyzerLoadNativeBitmap:
                id = TrackId.ck_lib_native_bitmap;
                key = EventAttr.Key_ck_lib_native_bitmap_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "lib native bitmap " + time);
                break;
            case CKAnalyzerLoadPlatform:
                id = TrackId.ck_lib_native_platform;
                key = EventAttr.Key_ck_lib_native_platform_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "load platform " + time);
                break;
            case CKAnalyzerLoadCore:
                id = TrackId.ck_lib_native_core;
                key = EventAttr.Key_ck_lib_native_core_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "load core " + time);
                break;
            case CKAnalyzerLoadBridge:
                id = TrackId.ck_lib_native_bridge;
                key = EventAttr.Key_ck_lib_native_bridge_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "load bridge " + time);
                break;
            case CKAnalyzerInitPlatformBlock:
                id = TrackId.ck_platform_block;
                key = EventAttr.Key_ck_platform_block_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck platform block " + time);
                break;
            case CKAnalyzerInitCoreBlock:
                id = TrackId.ck_core_block;
                key = EventAttr.Key_ck_core_block_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck core block " + time);
                break;
            case CKAnalyzerInitBridgeBlock:
                id = TrackId.ck_bridge_block;
                key = EventAttr.Key_ck_bridge_block_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck bridge block " + time);
                break;
            case CKAnalyzerAppCreateBlock:
                id = TrackId.ck_app_create_block;
                key = EventAttr.Key_ck_app_create_block_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck app create block " + time);
                break;
            case CKAnalyzerPageCreateBlock:
                id = TrackId.ck_page_create_block;
                key = EventAttr.Key_ck_page_create_block_cost;
                NXLogger.d("NebulaXEngine.PerformanceHandlerAdapter", "ck page create block " + time);
                break;

        }

        // The stub is time-stamped with the measurement's getLastTimeMillion value and carries
        // getTimeCost under the chosen key; for example, a first-screen measurement with a cost of
        // 350 becomes a ck_fst_scr stub whose Key_ck_fst_scr_cost attribute is 350.
        eventTracker.stub(node, id, performance.getLastTimeMillion()).putAttr(key, performance.getTimeCost());
    }
}
