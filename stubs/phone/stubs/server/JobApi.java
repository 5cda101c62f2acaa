// Stands in for the app's backend: cities, dictionaries, banners, the job list and search, job
// detail, resume, applying and delivery records (PositionServiceCase, ResumeServiceCase).
package stubs.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Store.map;

final class JobApi {

    static void register(Backend b) {
        Store s = b.store;
        b.openGet("v1/getAllProvice/{p}", q -> {
            Map<String, List<Object>> area = new TreeMap<>();
            for (Map<String, Object> c : s.list("cities")) {
                area.computeIfAbsent((String) c.get("key"), k -> new ArrayList<>())
                        .add(map("key", c.get("key"), "areaCode", c.get("areaCode"), "areaName", c.get("areaName")));
            }
            return map("area", area);
        });
        b.openGet("v1/getAddress/{p}", q -> s.find(s.list("cities"), "areaCode", q.s("parentAreaCode"), "城市不存在").get("districts"));
        b.openPost("dict/{p}/{v}/getDictList", q -> {
            Object types = q.body.get("types");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : s.list("dicts")) {
                if (!(types instanceof Collection) || ((Collection<?>) types).contains(d.get("type"))) out.add(d);
            }
            return out;
        });
        b.openGet("appAdvert/{p}/{v}/getBannerImagesConfig", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : s.list("banners")) {
                if (String.valueOf(m.get("miniType")).equals(q.s("miniType"))) out.add(m);
            }
            return out;
        });
        b.openPost("appJobZp/{p}/{v}/appJobList", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> j : s.list("jobs")) if (matches(j, q)) out.add(j);
            return q.page(out);
        });
        b.openGet("appJobZp/{p}/{v}/appJobDetails", q -> {
            Map<String, Object> job = Store.copy(job(s, q));
            job.put("delivered", q.user != null && delivery(q.user, job.get("jobId")) != null);
            return job;
        });
        b.openGet("appJobZp/{p}/{v}/appCorrelationJob", q -> {
            Map<String, Object> job = job(s, q);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> j : s.list("jobs")) {
                if (j != job && String.valueOf(j.get("category")).equals(String.valueOf(job.get("category")))) out.add(j);
            }
            return out;
        });
        b.openGet("appJob/{p}/{v}/getJobStatus", q -> job(s, q).get("status"));
        b.openGet("appJob/{p}/{v}/getJobImages", q -> job(s, q).get("images"));
        b.openGet("rewardRuleConfig/{p}/{v}/queryActivityRuleByJobId", q -> job(s, q).get("activityRule"));
        // Also called right after a third-party login that still waits for a phone, so it needs no login.
        b.openPost("appUser/{p}/{v}/syncUserData", q -> {
            if (q.user != null) q.user.lastCity = q.s("lastLoginCity");
            return null;
        });

        b.get("appUser/{p}/{v}/userResumeDetail", q -> resume(q.user));
        b.post("appUser/{p}/{v}/saveOrEditMyResume", q -> {
            Map<String, Object> r = resume(q.user);
            r.putAll(q.body);
            r.put("userId", q.user.id);
            r.put("resumeId", q.user.id);
            q.user.resume = r;
            return null;
        });
        b.get("appDelivery/{p}/{v}/sendResumeWxzp", q -> {
            Map<String, Object> job = job(s, q);
            if (!"1".equals(String.valueOf(job.get("status")))) throw new Fail(400, "该岗位已停止招聘");
            if (delivery(q.user, job.get("jobId")) != null) throw new Fail(400, "您已投递过该岗位");
            int id = s.nextId();
            q.user.deliveries.add(0, map("deliveryResumeId", id, "jobId", job.get("jobId"), "status", 1, "time", Store.now()));
            AccountApi.notify(s, q.user, "投递成功", "您已成功投递岗位：" + job.get("jobName"));
            return id;
        });
        b.get("appDelivery/{p}/{v}/userDeliveryJob", q -> delivery(q.user, q.s("jobId")) == null ? 0 : 1);
        b.post("appDelivery/{p}/{v}/findAppDeliveryList", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : q.user.deliveries) {
                if (q.s("status") == null || String.valueOf(d.get("status")).equals(q.s("status"))) {
                    Map<String, Object> job = s.find(s.list("jobs"), "jobId", d.get("jobId"), "岗位不存在");
                    Map<String, Object> row = Store.copy(d);
                    for (String k : new String[]{"jobName", "socialBenefits"}) row.put(k, job.get(k));
                    // The app shows the names of the job's city and district.
                    Map<String, Object> city = s.find(s.list("cities"), "areaCode", job.get("city"), "城市不存在");
                    row.put("city", city.get("areaName"));
                    row.put("district", s.find((List<Map<String, Object>>) city.get("districts"), "areaCode", job.get("district"), "区县不存在").get("areaName"));
                    row.put("salaryRange", job.get("salary"));
                    row.remove("offer");
                    out.add(row);
                }
            }
            return q.page(out);
        });
        b.get("appDelivery/{p}/{v}/getAppDeliveryRedDot", q -> {
            int[] n = new int[6];
            for (Map<String, Object> d : q.user.deliveries) n[((Number) d.get("status")).intValue()]++;
            return map("ybm", n[1], "dms", n[2], "drz", n[3], "bhs", n[5]);
        });
        b.get("appDelivery/{p}/{v}/offerLetter", q -> {
            int n = 0;
            for (Map<String, Object> d : q.user.deliveries) if (newOffer(d)) n++;
            return n;
        });
        b.get("appDelivery/{p}/{v}/getAppDeliveryInfo", q -> {
            Map<String, Object> d = s.find(q.user.deliveries, "deliveryResumeId", q.s("deliveryResumeId"), "投递记录不存在");
            Map<String, Object> job = s.find(s.list("jobs"), "jobId", d.get("jobId"), "岗位不存在");
            Map<String, Object> r = resume(q.user);
            return map("companyName", job.get("companyName"), "companyLogo", job.get("companyLogo"), "userName", r.get("userName"),
                    "sex", r.get("sexMessage"), "deliveryOffer", d.get("offer"), "jobName", job.get("jobName"), "reason", d.get("reason"));
        });
        // opt 4 accepts the offer (offer status 2), opt 3 turns it down (offer status 1; the delivery then counts as not fit).
        b.post("appDelivery/{p}/{v}/updateAppDeliveryStatus", q -> {
            Map<String, Object> d = s.find(q.user.deliveries, "deliveryResumeId", q.s("deliveryResumeId"), "投递记录不存在");
            if (!newOffer(d)) throw new Fail(400, "该offer已处理");
            int opt = q.i("opt", 0);
            if (opt == 4) ((Map<String, Object>) d.get("offer")).put("status", 2);
            else if (opt == 3) {
                ((Map<String, Object>) d.get("offer")).put("status", 1);
                d.put("status", 5);
                d.put("reason", "已拒绝offer");
            } else throw new Fail(400, "操作类型错误");
            return d.get("status");
        });
        b.post("appUserShare/{p}/{v}/shareLink", q -> {
            job(s, q);
            return s.nextId();
        });
        b.get("appUserShare/{p}/{v}/createQRCodeStream", q -> new Backend.Reply().with("code", 200)
                .with("message", "https://share.example/job?jobId=" + job(s, q).get("jobId") + "&shareId=" + q.s("shareId")));
    }

    private static Map<String, Object> job(Store s, Req q) {
        return s.find(s.list("jobs"), "jobId", q.s("jobId"), "岗位不存在");
    }

    static Map<String, Object> delivery(User u, Object jobId) {
        for (Map<String, Object> d : u.deliveries) if (String.valueOf(d.get("jobId")).equals(String.valueOf(jobId))) return d;
        return null;
    }

    private static boolean newOffer(Map<String, Object> d) {
        Object o = d.get("offer");
        return ((Number) d.get("status")).intValue() == 3 && o instanceof Map && ((Number) ((Map<?, ?>) o).get("status")).intValue() == 0;
    }

    private static Map<String, Object> resume(User u) {
        if (u.resume != null) return u.resume;
        return map("resumeId", 0, "userId", u.id, "userName", u.userName, "phone", u.phone, "completePercent", 20, "status", 0);
    }

    /** The job list filters: city, districts, category, experience, education, salary, welfare, name. */
    private static boolean matches(Map<String, Object> j, Req q) {
        String name = q.s("jobName");
        if (name != null && !name.isEmpty() && !String.valueOf(j.get("jobName")).contains(name)) return false;
        if (q.s("city") != null && !q.s("city").isEmpty() && !q.s("city").equals(j.get("city"))) return false;
        Object districts = q.body.get("district");
        if (districts instanceof Collection && !((Collection<?>) districts).isEmpty()
                && !((Collection<?>) districts).contains(j.get("district"))) return false;
        for (String k : new String[]{"category", "workExp", "educationRequire", "salaryScope"}) {
            if (q.s(k) != null && !q.s(k).equals(String.valueOf(j.get(k)))) return false;
        }
        Object welfare = q.body.get("socialBenefits");
        return !(welfare instanceof Collection) || ((Collection<?>) j.getOrDefault("benefits", new ArrayList<>())).containsAll((Collection<?>) welfare);
    }
}
