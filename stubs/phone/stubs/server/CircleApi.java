// Stands in for the app's backend: circles, topics, posts, comments, likes, follows, fans and
// system messages of the social circle (CircleCase).
package stubs.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.Backend.Fail;
import stubs.server.Backend.Req;
import stubs.server.Store.User;

import static stubs.server.Store.map;

final class CircleApi {

    /** Post status: 0 deleted, 2 under review, 3 published (3 to 5 are shown to everyone). */
    private static final int DELETED = 0;

    static void register(Backend b) {
        Store s = b.store;
        b.get("app/circle/{p}/selectHotCircleList/{v}", q -> circles(s, q.user, "hot"));
        b.post("app/circle/{p}/selectCircleList/{v}", q -> map("allCircle", circles(s, q.user, null),
                "hotCircle", circles(s, q.user, "hot"), "myCircle", circles(s, q.user, "mine")));
        b.get("app/circle/{p}/getCircleInfo/{v}", q -> circle(s, q.user, circleById(s, q.s("circleId"))));
        b.get("app/circle/{p}/user/followCircle/{v}", q -> {
            int id = ((Number) circleById(s, q.s("circleId")).get("circleId")).intValue();
            if (q.i("status", 1) == 1) q.user.circles.add(id);
            else q.user.circles.remove(id);
            return null;
        });
        b.post("app/topic/{p}/selectAppTopicList/{v}", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : s.list("topics")) {
                if (q.i("circleId", 0) == 0 || q.s("circleId").equals(String.valueOf(t.get("circleId")))) out.add(topic(s, t));
            }
            return q.page(out);
        });
        b.get("app/topic/{p}/getAppTopicInfo/{v}", q -> topic(s, s.find(s.list("topics"), "topicId", q.s("topicId"), "话题不存在")));

        b.post("app/poster/{p}/selectAppPosterByPage/{v}", q -> {
            Object st = q.body.get("statusList");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : s.posts) {
                int status = num(p, "status");
                boolean shown = st instanceof Collection && !((Collection<?>) st).isEmpty()
                        ? ((Collection<?>) st).contains((long) status) && (status >= 3 || mine(q.user, p)) : status >= 3;
                if (shown && (q.i("circleId", 0) == 0 || q.i("circleId", 0) == num(p, "circleId"))
                        && (q.i("topicId", 0) == 0 || q.i("topicId", 0) == num(p, "topicId"))
                        && (q.i("userId", 0) == 0 || q.i("userId", 0) == num(p, "userId"))) found.add(p);
            }
            found.sort(Comparator.comparingLong(p -> -(q.i("orderType", 0) == 1
                    ? num(p, "gloryNum") + comments(s, p, 0).size() : ((Number) p.get("pushTimeMillis")).longValue())));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : found) out.add(post(s, q.user, p));
            return q.page(out);
        });
        b.post("app/poster/{p}/pushAppPoster/{v}", q -> {
            String content = q.need("postContent", "请输入帖子内容");
            circleById(s, q.s("circleId"));
            Object images = q.body.get("postImage");
            s.posts.add(map("postId", s.nextId(), "circleId", (long) q.i("circleId", 0), "topicId", (long) q.i("topicId", 0),
                    "userId", (long) q.user.id, "postContent", content, "postImageList", images == null ? new ArrayList<>() : images,
                    "pushTimeMillis", System.currentTimeMillis(), "status", 3L, "lookNum", 0L, "gloryNum", 0L, "hotStatus", 0L));
            int score = 0;
            if (Boolean.TRUE.equals(q.body.get("openFraction"))) {
                score = q.i("contentScores", 0) + (images instanceof Collection && !((Collection<?>) images).isEmpty() ? q.i("imageScores", 0) : 0);
            }
            return map("message", score > 0 ? "发布成功，积分+" + score : "发布成功");
        });
        b.get("app/poster/{p}/getAppPosterById/{v}", q -> post(s, q.user, postById(s, q.s("postId"))));
        b.get("app/poster/{p}/getAppPosterStatusById/{v}", q -> {
            Map<String, Object> p = postById(s, q.s("postId"));
            return num(p, "status") >= 3 || (num(p, "status") != DELETED && mine(q.user, p)) ? 0 : 1;
        });
        b.post("app/poster/{p}/delAppPoster/{v}", q -> {
            Map<String, Object> p = postById(s, q.s("postId"));
            if (!mine(q.user, p) && num(q.user.state, "circleRole") != 1) throw new Fail(400, "只能删除自己的帖子");
            p.put("status", (long) DELETED);
            p.put("deletedReason", q.s("deletedReason"));
            return null;
        });
        b.get("app/userAction/{p}/updatePosterCheckNum/{v}", q -> {
            Map<String, Object> p = postById(s, q.s("postId"));
            p.put("lookNum", num(p, "lookNum") + 1L);
            return null;
        });
        b.post("app/userAction/{p}/handlePosterLike/{v}", q -> {
            Map<String, Object> p = postById(s, q.s("eventId"));
            like(q, p, q.user.likedPosts, ((Number) p.get("postId")).intValue());
            if (q.i("handleType", 1) == 1) message(s, p.get("userId"), q.user, p, q.user.nickName + " 赞了你的帖子");
            return map("message", q.i("handleType", 1) == 1 ? "点赞成功" : "已取消点赞");
        });
        b.post("app/userAction/{p}/handleCommentLike/{v}", q -> {
            Map<String, Object> c = commentById(s, q.s("eventId"));
            like(q, c, q.user.likedComments, ((Number) c.get("commentId")).intValue());
            return null;
        });

        b.post("app/comment/{p}/selectAppCommentByPage/{v}", q -> {
            List<Map<String, Object>> top = comments(s, postById(s, q.s("postId")), 0);
            top.sort(Comparator.comparingLong(c -> -(q.i("orderType", 0) == 1
                    ? ((Number) c.get("createTimeMillis")).longValue() : num(c, "gloryNum"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : top) out.add(comment(s, q.user, c));
            return q.page(out);
        });
        b.post("app/comment/{p}/saveComment/{v}", q -> {
            Map<String, Object> p = postById(s, q.s("postId"));
            String content = q.need("content", "请输入评论内容");
            int type = q.i("type", 1);
            long one = type == 2 ? (long) num(commentById(s, q.s("oneCommentId") != null && q.i("oneCommentId", 0) != 0
                    ? q.s("oneCommentId") : q.s("commentId")), "commentId") : 0L;
            s.comments.add(map("commentId", (long) s.nextId(), "postId", p.get("postId"), "userId", (long) q.user.id,
                    "content", content, "createTimeMillis", System.currentTimeMillis(), "type", (long) type, "oneCommentId", one,
                    "replyUserId", (long) q.i("quiltUserId", 0), "gloryNum", 0L, "floorStatus", (long) q.i("floorStatus", 0)));
            message(s, type == 2 ? (long) q.i("quiltUserId", 0) : p.get("userId"), q.user, p, q.user.nickName + " 评论了你：" + content);
            return map("message", "评论成功");
        });
        b.get("app/comment/{p}/getAppCommentInfo/{v}", q -> {
            Map<String, Object> c = commentById(s, q.s("commentId"));
            Map<String, Object> out = comment(s, q.user, c);
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> r : s.comments) {
                if (num(r, "oneCommentId") == num(c, "commentId")) replies.add(comment(s, q.user, r));
            }
            out.put("replyList", replies);
            return out;
        });
        b.post("app/comment/{p}/delAppComment/{v}", q -> {
            Map<String, Object> c = commentById(s, q.s("commentId"));
            if (num(c, "userId") != q.user.id && num(postById(s, c.get("postId")), "userId") != q.user.id
                    && num(q.user.state, "circleRole") != 1) {
                throw new Fail(400, "只能删除自己的评论");
            }
            s.comments.removeIf(x -> x == c || num(x, "oneCommentId") == num(c, "commentId"));
            return null;
        });

        b.post("app/userAction/{p}/getUserHomeDataNum/{v}", q -> {
            User who = q.i("otherUserId", 0) != 0 ? s.user(q.i("otherUserId", 0)) : q.user;
            int likes = 0;
            for (Map<String, Object> p : s.posts) if (num(p, "userId") == who.id) likes += num(p, "gloryNum");
            return map("userId", q.user.id, "otherUserId", who.id, "userNickName", who.nickName, "userIconUrl", who.icon,
                    "phoneNumber", who.phone, "fansNum", fans(s, who).size(), "followNum", who.follows.size(),
                    "peopleLikeNum", likes, "status", relation(q.user, who));
        });
        b.get("app/userAction/{p}/updateUserNickName/{v}", q -> {
            q.user.nickName = q.need("userNickName", "请输入昵称");
            return null;
        });
        b.post("app/userAction/{p}/handleUpdateFollow/{v}", q -> {
            User target = s.user(q.i("targetUserId", 0));
            if (target == q.user) throw new Fail(400, "不能关注自己");
            if (q.i("handleState", 1) == 1) q.user.follows.add(target.id);
            else q.user.follows.remove(target.id);
            return null;
        });
        b.post("app/userAction/{p}/getUserFansList/{v}", q -> people(q, fans(s, q.user)));
        b.post("app/userAction/{p}/getOtherUserFansList/{v}", q -> people(q, fans(s, s.user(q.i("otherUserId", 0)))));
        b.post("app/userAction/{p}/getUserFollowList/{v}", q -> people(q, follows(s, q.user)));
        b.post("app/userAction/{p}/getOtherUserFollowList/{v}", q -> people(q, follows(s, s.user(q.i("otherUserId", 0)))));
        b.get("app/userAction/{p}/syncUserData/{v}", q -> map("circleRole", num(q.user.state, "circleRole"), "userStatus", num(q.user.state, "userStatus")));
        b.get("app/message/{p}/countUnreadSystemMessage/{v}", q -> {
            int n = 0;
            for (Map<String, Object> m : system(s, q.user)) if (!Boolean.TRUE.equals(m.get("read"))) n++;
            return n;
        });
        b.post("app/message/{p}/querySystemMessage/{v}", q -> {
            List<Map<String, Object>> mine = system(s, q.user);
            Map<String, Object> page = q.page(mine);
            for (Object m : (List<?>) page.get("data")) ((Map<String, Object>) m).put("read", true);
            return page;
        });
        b.get("app/poster/{p}/getAppUserFraction/{v}", q -> s.find(s.list("config"), "key", "fraction", "无积分配置").get("value"));
    }

    static int num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static boolean mine(User u, Map<String, Object> p) {
        return u != null && num(p, "userId") == u.id;
    }

    private static Map<String, Object> circleById(Store s, Object id) {
        return s.find(s.list("circles"), "circleId", id, "圈子不存在");
    }

    private static Map<String, Object> postById(Store s, Object id) {
        return s.find(s.posts, "postId", id, "帖子不存在");
    }

    private static Map<String, Object> commentById(Store s, Object id) {
        return s.find(s.comments, "commentId", id, "评论不存在");
    }

    private static Map<String, Object> circle(Store s, User u, Map<String, Object> c) {
        Map<String, Object> out = Store.copy(c);
        out.put("joinStatus", u != null && u.circles.contains(num(c, "circleId")) ? 1 : 0);
        return out;
    }

    private static List<Object> circles(Store s, User u, String which) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.list("circles")) {
            if (which == null || ("hot".equals(which) && Boolean.TRUE.equals(c.get("hot")))
                    || ("mine".equals(which) && u.circles.contains(num(c, "circleId")))) out.add(circle(s, u, c));
        }
        return out;
    }

    private static Map<String, Object> topic(Store s, Map<String, Object> t) {
        Map<String, Object> out = Store.copy(t);
        out.put("circleName", circleById(s, t.get("circleId")).get("circleName"));
        return out;
    }

    private static Map<String, Object> post(Store s, User viewer, Map<String, Object> p) {
        Map<String, Object> out = Store.copy(p);
        User author = s.user(num(p, "userId"));
        out.put("userNickName", author.nickName);
        out.put("userIcon", author.icon);
        out.put("userRole", 0);
        out.put("circleName", circleById(s, p.get("circleId")).get("circleName"));
        for (Map<String, Object> t : s.list("topics")) if (num(t, "topicId") == num(p, "topicId")) out.put("topicName", t.get("topicName"));
        out.put("commentNum", comments(s, p, -1).size());
        out.put("userGloryStatus", viewer != null && viewer.likedPosts.contains(num(p, "postId")) ? 1 : 0);
        out.put("hasFocus", viewer != null && viewer.follows.contains(author.id) ? 1 : 0);
        out.put("rewardStatus", 0);
        out.put("rewardsLog", new ArrayList<>());
        return out;
    }

    /** The comments of a post: top level only (0), or all (-1). */
    private static List<Map<String, Object>> comments(Store s, Map<String, Object> p, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.comments) {
            if (num(c, "postId") == num(p, "postId") && (level < 0 || num(c, "oneCommentId") == 0)) out.add(c);
        }
        return out;
    }

    private static Map<String, Object> comment(Store s, User viewer, Map<String, Object> c) {
        Map<String, Object> out = Store.copy(c);
        User u = s.user(num(c, "userId"));
        out.put("userNickName", u.nickName);
        out.put("userIcon", u.icon);
        out.put("userRole", 0);
        out.put("userGloryStatus", viewer != null && viewer.likedComments.contains(num(c, "commentId")) ? 1 : 0);
        if (num(c, "replyUserId") != 0) out.put("replyUserName", s.user(num(c, "replyUserId")).nickName);
        int replies = 0;
        for (Map<String, Object> r : s.comments) if (num(r, "oneCommentId") == num(c, "commentId")) replies++;
        out.put("oneCommentNum", replies);
        return out;
    }

    /** handleType 1 likes, 0 takes the like back; gloryNum follows. */
    private static void like(Req q, Map<String, Object> target, Set<Integer> liked, int id) {
        if (q.i("handleType", 1) == 1) {
            if (!liked.add(id)) throw new Fail(400, "已经点过赞了");
            target.put("gloryNum", num(target, "gloryNum") + 1L);
        } else {
            if (!liked.remove(id)) throw new Fail(400, "尚未点赞");
            target.put("gloryNum", num(target, "gloryNum") - 1L);
        }
    }

    private static void message(Store s, Object toUserId, User from, Map<String, Object> p, String text) {
        if (toUserId == null || ((Number) toUserId).intValue() == from.id || !s.users.containsKey(((Number) toUserId).intValue())) return;
        s.list("systemMessages").add(0, map("toUserId", ((Number) toUserId).longValue(), "postId", p.get("postId"), "content", text,
                "previewContent", String.valueOf(p.get("postContent")), "createTimestamp", System.currentTimeMillis(), "read", false));
    }

    private static List<Map<String, Object>> system(Store s, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.list("systemMessages")) if (num(m, "toUserId") == u.id) out.add(m);
        return out;
    }

    private static List<User> fans(Store s, User u) {
        List<User> out = new ArrayList<>();
        for (User x : s.users.values()) if (x.follows.contains(u.id)) out.add(x);
        return out;
    }

    private static List<User> follows(Store s, User u) {
        List<User> out = new ArrayList<>();
        for (int id : u.follows) out.add(s.user(id));
        return out;
    }

    /** 1 mutual, 2 I follow them, 3 they follow me, 4 neither. */
    private static int relation(User me, User other) {
        boolean a = me.follows.contains(other.id), b = other.follows.contains(me.id);
        return a && b ? 1 : a ? 2 : b ? 3 : 4;
    }

    private static Map<String, Object> people(Req q, List<User> list) {
        List<Object> rows = new ArrayList<>();
        for (User u : list) rows.add(map("userId", u.id, "userNickName", u.nickName, "userIconUrl", u.icon, "status", relation(q.user, u)));
        return q.page(rows);
    }
}
