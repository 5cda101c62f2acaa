// Stands in for the app's backend: the hourly worker's work bench (warehouse in/out by scan, site
// sign-in/out), partner binding, real-name face certification, contracts and the hourly wallet
// (HourlyWorkerServiceCase, SignServiceCase).
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Store.map;

final class WorkApi {

    static void register(Backend b) {
        Store s = b.store;
        b.get("userLogin/rxPublicLogin", q -> null);
        b.get("userLogin/{p}/getUserCollectState/{v}", q -> {
            User u = q.user;
            return map("userId", u.id, "currentIdentity", "hourlyWorker", "personType", "hourlyWorker", "healthCard", "",
                    "whetherGreyList", false, "whetherRealName", u.realName, "whetherRelationPartner", state(u).get("partner") != null,
                    "whetherSign", signed(u));
        });
        b.get("userLogin/{p}/findUserExistedByPhone/{v}", q -> s.userByPhone(q.s("userPhone")) != null);
        b.get("userLogin/{p}/updateUserRealName/{v}", q -> null);
        b.get("hourlyWorkers/{p}/getHourlyWorkerBingAttribution/{v}", q -> {
            Map<String, Object> p;
            try {
                p = s.find(s.list("partners"), "inviteCode", q.need("code", "请输入邀请码"), "邀请码无效");
            } catch (Fail f) { // a lookup that finds no one: a success without data, with a message (EnsureBelongViewModel)
                return new Backend.Reply().with("code", 200).with("message", List.of(f.getMessage()));
            }
            return map("userId", p.get("userId"), "userName", p.get("userName"), "userPhone", p.get("userPhone"),
                    "userIcon", p.get("userIcon"), "type", p.get("type"), "bindType", p.get("bindType"));
        });
        b.post("broker/{p}/userRelationBind/{v}", q -> {
            Map<String, Object> p = s.find(s.list("partners"), "inviteCode", q.need("inviteCode", "请输入邀请码"), "邀请码无效");
            if (state(q.user).get("partner") != null) throw new Fail(400, "您已关联合伙人");
            state(q.user).put("partner", p.get("userId"));
            return null;
        });
        b.get("userLogin/{p}/createContract/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "请先完成实名认证");
            Map<String, Object> c = map("nfuId", s.nextId(), "userId", q.user.id, "signType", 1, "userSign", false,
                    "companyName", s.find(s.list("config"), "key", "contractCompany", "无签约主体").get("value"),
                    "contractTemplateType", "hourlyWorker", "fileSignOssUrl", "", "companySignOssUrl", "", "userSignOssUrl", "");
            contracts(q.user).add(c);
            return "https://contract.example/sign?contractId=" + c.get("nfuId");
        });
        // Called when the user comes back from the signing page: contracts opened there count as signed.
        b.get("userLogin/{p}/asynchronousConfirm/{v}", q -> {
            for (Map<String, Object> c : contracts(q.user)) {
                if (!Boolean.TRUE.equals(c.get("userSign"))) {
                    c.put("userSign", true);
                    c.put("userSignTime", Store.now());
                    // The signed file: a one-page PDF of the contract, served by the stand-in.
                    String file = "/contract/" + c.get("nfuId") + ".pdf";
                    s.files.put(file, pdf("Contract " + c.get("nfuId") + " (" + c.get("contractTemplateType") + ")",
                            "User " + q.user.id + " signed " + c.get("userSignTime")));
                    c.put("fileSignOssUrl", q.b.url() + file.substring(1));
                }
            }
            return null;
        });
        b.get("contractSign/{p}/getUserContractList/{v}", q -> contracts(q.user));
        b.get("realName/getRealDetailDtoByUserId/{p}", q -> q.user.realName
                ? map("userId", q.user.id, "userName", q.user.userName, "idCard", q.user.idCard) : null);
        b.post("faceVerify/initFaceVerifyForCertifyId/{p}", q -> {
            String name = q.need("certName", "请输入姓名"), no = q.need("certNo", "请输入身份证号");
            if (!no.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
            if (q.user.realName && !no.equalsIgnoreCase(q.user.idCard)) throw new Fail(400, "与实名信息不一致");
            String id = s.hex(12);
            state(q.user).put("certify:" + id, new String[]{name, no});
            return map("certifyId", id, "realName", q.user.realName ? 1 : 0);
        });
        // The face itself is checked by the face service on the phone; here the certification binds the name and id card.
        b.post("faceVerify/getDescribeFaceVerifyByCertifyId/{p}", q -> {
            String[] c = (String[]) state(q.user).get("certify:" + q.s("certifyId"));
            if (c == null) throw new Fail(400, "认证记录不存在");
            q.user.userName = c[0];
            q.user.idCard = c[1].toUpperCase();
            q.user.realName = true;
            return map("code", "200", "passed", "T", "message", "认证通过", "requestId", q.s("certifyId"));
        });
        // Real name by ID card OCR and face (ContractServiceCase).
        b.post("realName/{p}/addFacePLusInfo/{v}", q -> {
            if (q.user.realName) throw new Fail(400, "您已完成实名认证");
            realName(s, q);
            return null;
        });
        b.get("realName/{p}/getCanReUpdateUserRealInfo/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "您尚未实名认证");
            return null;
        });
        b.post("realName/{p}/reUpdateUserRealInfo/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "您尚未实名认证");
            if (!q.user.idCard.equalsIgnoreCase(q.s("ocrIdCode"))) throw new Fail(400, "身份证号与实名信息不一致");
            realName(s, q);
            return null;
        });
        b.get("realName/{p}/checkIdCardExist/{v}", q -> {
            for (User u : s.users.values()) {
                if (u != q.user && !u.cancelled && u.idCard.equalsIgnoreCase(q.need("idCard", "请输入身份证号"))) {
                    throw new Fail(10666, "该身份证已被其他账号实名认证");
                }
            }
            return null;
        });
        b.get("realName/{p}/getNowTimeForApp/{v}", q -> (int) (System.currentTimeMillis() / 1000));
        b.get("fdd/{p}/updateFddUserInfo/{v}", q -> {
            if (!q.user.realName) throw new Fail(400, "请先完成实名认证");
            return null;
        });
        b.post("face/{p}/addFaceRecord/{v}", q -> {
            q.user.signs.add(map("face", q.body, "time", Store.now()));
            return null;
        });
        b.post("gps/{p}/addGpsRecord/{v}", q -> {
            q.user.gps.add(q.body);
            return null;
        });

        b.get("warehouse/{p}/getWarehouseInfo/{v}", q -> warehouse(s, q.s("warehouseId")));
        b.get("warehouse/{p}/getWarehouseDetailById/{v}", q -> warehouse(s, q.s("warehouseId")));
        b.get("workRule/{p}/getWorkRuleBywarehouseId/{v}", q -> warehouse(s, q.s("warehouseId")).get("workRule"));
        b.get("commute/{p}/scanCodeToIntoWarehouse/{v}", q -> {
            Map<String, Object> w = warehouse(s, q.s("warehouseId"));
            if (state(q.user).get("work") != null) throw new Fail(400, "您已在岗，请先出仓");
            state(q.user).put("work", map("type", 0, "id", w.get("warehouseId"), "name", w.get("warehouseName"),
                    "time", Store.now(), "start", System.currentTimeMillis(), "price", w.get("unitPrice")));
            return w;
        });
        b.get("commute/{p}/newScanCodeToOutWarehouse/{v}", q -> {
            Map<String, Object> work = (Map<String, Object>) state(q.user).get("work");
            if (work == null || !work.get("type").equals(0) || !String.valueOf(work.get("id")).equals(q.s("warehouseId"))) {
                throw new Fail(400, "未检测到该仓库的入仓记录");
            }
            // The sign-out is handled as a task; its results are read back by getTaskResultAndName.
            int task = s.nextId();
            List<Object> results = new ArrayList<>();
            results.add(finish(s, q.user, work));
            state(q.user).put("task:" + task, results);
            return task;
        });
        b.get("startWork/{p}/getUserTheWorkBench/{v}", q -> {
            Map<String, Object> work = (Map<String, Object>) state(q.user).get("work");
            // Idle: no type, so the app looks up the nearby sites for clocking in.
            if (work == null) return map();
            if (work.get("type").equals(0)) {
                return map("type", 0, "intoWarehouseTime", work.get("time"), "wareHouseName", work.get("name"), "demandId", work.get("id"));
            }
            Map<String, Object> st = store(s, work.get("id"));
            return map("type", 1, "signInTime", work.get("time"), "demandId", work.get("id"), "demandName", st.get("onlineStoreName"),
                    "signRecordId", work.get("signRecordId"), "clockInWayConfig", st.get("clockInWay"));
        });
        b.post("onlineStoreInfo/{p}/scopeDemandList/{v}", q -> {
            double lat = q.d("latitude"), lng = q.d("longitude");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> st : s.list("stores")) {
                for (Object a : (List<?>) st.get("address")) {
                    Map<?, ?> m = (Map<?, ?>) a;
                    if (meters(lat, lng, ((Number) m.get("latitude")).doubleValue(), ((Number) m.get("longitude")).doubleValue()) <= 50_000) {
                        out.add(st);
                        break;
                    }
                }
            }
            return out;
        });
        b.get("onlineStoreInfo/{p}/selectOnlineStoreInfoDetail/{v}/{id}", q -> store(s, q.s("id")));
        b.get("grouping/{p}/selectClockInWayByDemandId/{v}", q -> store(s, q.s("demandId")).get("clockInWay"));
        for (String in : new String[]{"signIn", "signInCode"}) {
            b.post("signRecord/{p}/" + in + "/{v}", q -> {
                Map<String, Object> st = store(s, q.s("demandId"));
                if (state(q.user).get("work") != null) throw new Fail(400, "您已签到，请先签退");
                // checkSwitch 1 only checks (the bench, before the verify screen); 2 records.
                if ("1".equals(q.s("checkSwitch"))) return null;
                int id = s.nextId();
                state(q.user).put("work", map("type", 1, "id", st.get("onlineStoreId"), "signRecordId", id,
                        "time", q.s("signInTime") != null ? q.s("signInTime") : Store.now(), "start", System.currentTimeMillis(),
                        "price", st.get("unitPrice"), "name", st.get("onlineStoreName"), "location", q.s("signInLocation")));
                return null;
            });
        }
        for (String out : new String[]{"signOut", "signOutCode"}) {
            b.post("signRecord/{p}/" + out + "/{v}", q -> {
                Map<String, Object> work = (Map<String, Object>) state(q.user).get("work");
                // Without a signRecordId (the scan sign-out after verification) the open record at that site is meant.
                String record = q.s("signRecordId");
                if (work == null || !work.get("type").equals(1)
                        || !String.valueOf(work.get(record != null ? "signRecordId" : "id")).equals(record != null ? record : q.s("demandId"))) {
                    throw new Fail(400, "未找到签到记录");
                }
                if ("1".equals(q.s("checkSwitch"))) return null;
                finish(s, q.user, work);
                return null;
            });
        }
        b.get("Task/{p}/getTaskResultAndName/{v}", q -> {
            Object results = state(q.user).get("task:" + q.s("handleTaskId"));
            if (results == null) throw new Fail(400, "处理任务不存在");
            return results;
        });
        // True when the user has no unconfirmed compensation (买赔) to settle first.
        b.get("compensate/{p}/checkCompensate/{v}", q -> {
            for (Map<String, Object> f : q.user.flows) {
                if (String.valueOf(f.get("transactionName")).contains("买赔") && !"已确认".equals(f.get("transactionResult"))) return false;
            }
            return true;
        });
    }

    private static void realName(Store s, Req q) {
        String name = q.need("ocrUserName", "未识别到姓名"), no = q.need("ocrIdCode", "未识别到身份证号");
        if (!no.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
        for (User u : s.users.values()) {
            if (u != q.user && !u.cancelled && u.idCard.equalsIgnoreCase(no)) throw new Fail(400, "该身份证已被其他账号实名认证");
        }
        q.user.userName = name;
        q.user.idCard = no.toUpperCase();
        q.user.realName = true;
    }

    /** Ends a shift: the hours worked at the unit price go to the hourly wallet. Returns the settled record. */
    private static Map<String, Object> finish(Store s, User u, Map<String, Object> work) {
        state(u).remove("work");
        double hours = Math.round((System.currentTimeMillis() - ((Number) work.get("start")).longValue()) / 36_000.0) / 100.0;
        double price = work.get("price") instanceof Number ? ((Number) work.get("price")).doubleValue() : 0;
        double pay = Math.round(hours * price * 100) / 100.0;
        u.hourlyBalance += pay;
        work.put("end", Store.now());
        u.signs.add(work);
        u.flows.add(0, map("transactionName", "工时收入", "transactionTime", Store.now(), "transactionResult", "入账成功",
                "transactionAmount", pay, "hourlyWorkInfo", map("settleHour", hours, "hourlyWorkerUnitPrice", price,
                        "tempDeduct", 0, "compensateAmount", 0, "warehouseName", work.get("name"), "groupName", "")));
        return map("warehouseName", work.get("name"), "groupName", "", "workStartTime", work.get("time"), "workFinishTime", work.get("end"),
                "restHourStr", "0", "settleHourStr", String.valueOf(hours), "hourlyWorkerUnitPriceStr", String.format("%.2f", price),
                "balanceCostStr", String.format("%.2f", pay), "tempDeductStr", "0.00", "status", "结算完成");
    }

    /** A one-page PDF showing the given lines (ASCII text, Helvetica). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 780 Td 20 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static Map<String, Object> state(User u) {
        return u.state;
    }

    private static List<Map<String, Object>> contracts(User u) {
        return (List<Map<String, Object>>) state(u).computeIfAbsent("contracts", k -> new ArrayList<Map<String, Object>>());
    }

    private static boolean signed(User u) {
        for (Map<String, Object> c : contracts(u)) if (Boolean.TRUE.equals(c.get("userSign"))) return true;
        return false;
    }

    private static Map<String, Object> warehouse(Store s, Object id) {
        return s.find(s.list("warehouses"), "warehouseId", id, "仓库不存在");
    }

    private static Map<String, Object> store(Store s, Object id) {
        return s.find(s.list("stores"), "onlineStoreId", id, "网点不存在");
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
