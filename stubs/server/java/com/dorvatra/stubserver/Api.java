/*
 * Stand-in for the app's backend server (HttpUrl.BASE_HTTP), written from this app's callers: the endpoints.
 * One method per path; replies are {"status","msg","data"} with "10" = success, in the shapes the app's parsers read
 * (JSON keys = field names of the app's entity classes). Image URLs are absolute, built from the request's Host.
 */
package com.dorvatra.stubserver;

import com.dorvatra.stubserver.Model.Award;
import com.dorvatra.stubserver.Model.Chapter;
import com.dorvatra.stubserver.Model.Comment;
import com.dorvatra.stubserver.Model.Coupon;
import com.dorvatra.stubserver.Model.Hist;
import com.dorvatra.stubserver.Model.LotteryGood;
import com.dorvatra.stubserver.Model.PayItem;
import com.dorvatra.stubserver.Model.Present;
import com.dorvatra.stubserver.Model.PresentRecord;
import com.dorvatra.stubserver.Model.Section;
import com.dorvatra.stubserver.Model.User;
import com.dorvatra.stubserver.Model.Work;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Api {
    private static final int PAGE = 10;

    private final Model.Seed seed;
    private final File dir;
    private final Map<String, Work> works = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Comment> comments = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();           // "type:phone" -> SMS code
    private final List<String> verified = new ArrayList<>();            // phones that passed code/checker
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();         // "upload/x.png" -> bytes
    private final Random random = new Random();
    private int seq = 1000;
    /** http://host:port/ of the request being answered (requests are handled one at a time). */
    String base;

    Api(File dir) throws IOException {
        this.dir = dir;
        seed = Model.load(dir);
        for (Work w : seed.works) works.put(w.id, w);
        for (User u : seed.users) users.put(u.id, u);
        for (Comment c : seed.comments) comments.put(c.id, c);
    }

    /** Routes an API path; null = unknown path. */
    Object call(String path, Map<String, String> p) {
        if (path.startsWith("api/banner/")) return banner(path.substring(11));
        if (path.startsWith("api/index/")) return index(path.substring(10));
        switch (path) {
            case "api/user/login": return login(p);
            case "api/user/info": return info(p);
            case "api/user/code": return code(p);
            case "api/user/code/checker": return checker(p);
            case "api/user/register": return register(p);
            case "api/user/pwd/reset": return reset(p);
            case "api/user/info/update": return infoUpdate(p);
            case "api/user/feedback": return feedback(p);
            case "api/title": return title();
            case "api/version": return version(p);
            case "api/types": return reply("10", "", seed.types.containsKey(p.get("wType")) ? seed.types.get(p.get("wType")) : new ArrayList<>());
            case "api/search": return search(p);
            case "api/fiction/more": return fictionMore(p);
            case "api/rank/list": return rankList(p);
            case "api/hot/comment": return hotComment(p);
            case "api/work": return work(p);
            case "api/work/table": return workTable(p);
            case "api/chapter": return chapter(p);
            case "api/comment/list": return commentList(p);
            case "api/user/evaluate": return evaluate(p);
            case "api/user/like": return like(p);
            case "api/user/opt/collection": return optCollection(p);
            case "api/user/collection": return collection(p);
            case "api/user/score": return score(p);
            case "api/user/history": return history(p);
            case "api/user/history/delete": return historyDelete(p);
            case "api/user/msg/list": return msgList(p);
            case "api/user/consume": return consume(p);
            case "api/user/consume/list": return consumeList(p);
            case "api/user/pay/set/list": return paySetList(p);
            case "api/user/pay/set/config": return paySetConfig(p);
            case "api/pay/info": return payInfo(p);
            case "api/wx/oppo/pay": return oppoPay(p);
            case "api/user/reward": return reward(p);
            case "api/user/reward/getPresents": return presents(p);
            case "api/user/reward/addPresentLog": return addPresentLog(p);
            case "api/user/reward/getPresentRecord": return presentRecord(p);
            case "api/user/cashCoupon/getAllCashCouponInfo": return reply("10", "", seed.cashCoupons);
            case "api/user/cashCoupon/getUsersCashCoupons": return userCoupons(p);
            case "api/user/reward/getUserRewardGoods": return rewardGoods(p);
            case "api/user/reward/getRewardGoods": return lottery(p);
            case "api/user/reward/insertRewardLogs": return draw(p);
            case "api/user/reward/getUserSignDetail": return signDetail(p);
            case "api/user/reward/addUserSign": return addSign(p);
            case "api/user/reward/getUserSignLogs": return signLogs(p);
            case "api/user/gift/getFirstLogGiftsByUid": return gifts(p);
            case "api/user/gift/getFirstLogGift": return claimGift(p);
            default: return null;
        }
    }

    // ---- reply envelope and small helpers ----

    static Map<String, Object> reply(String status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> reply(String status, String msg) {
        return reply(status, msg, null);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(Object o) {
        return String.valueOf(o);
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = (Math.max(num(p.get("page"), 1), 1) - 1) * PAGE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    private static int isLast(List<?> all, Map<String, String> p) {
        return Math.max(num(p.get("page"), 1), 1) * PAGE >= all.size() ? 1 : 0;
    }

    private String img(String name) {
        return name == null ? "" : base + "images/" + name;
    }

    private User user(Map<String, String> p) {
        return p.get("uid") == null ? null : users.get(p.get("uid"));
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private String endText(Work w) {
        return w.end ? "已完结" : "连载中";
    }

    private boolean free(Work w) {
        for (Chapter c : w.chapters) if (c.price > 0) return false;
        return true;
    }

    private Chapter newest(Work w) {
        return w.chapters.get(w.chapters.size() - 1);
    }

    private String tagsText(Work w) {
        return "10".equals(w.type) ? new Gson().toJson(w.tags) : String.join(",", w.tags);
    }

    private String score(Work w) {
        return w.scoreCount == 0 ? "0" : String.format("%.1f", w.scoreSum / (double) w.scoreCount);
    }

    private List<Work> ofType(String type) {
        List<Work> l = new ArrayList<>();
        for (Work w : works.values()) if (w.type.equals(type)) l.add(w);
        return l;
    }

    private String isUpdate(User u, Work w) {
        Hist h = u.history.get(w.id);
        return h != null && w.chapters.size() > h.order ? "1" : "0";
    }

    private int unread(User u) {
        int n = 0;
        for (Comment c : comments.values()) if (u.id.equals(c.to) && !u.id.equals(c.uid) && c.time > u.msgReadAt) n++;
        return n;
    }

    private Map<String, Object> workItem(User u, Work w) {
        Hist h = u == null ? null : u.history.get(w.id);
        boolean rewarded = false;
        if (u != null) for (Map<String, Object> r : u.spend) if ("Y".equals(r.get("pType")) && w.id.equals(r.get("wId"))) rewarded = true;
        return obj("id", w.id, "name", w.name, "author", w.author, "category", w.category, "cover", img(w.cover),
                "heat", s(w.heat), "score", score(w), "totalScore", s(w.scoreSum), "summary", w.summary, "tags", tagsText(w),
                "isEnd", endText(w), "isFree", free(w) ? "免费" : "付费", "collection", s(w.collect), "reward", s(w.reward),
                "isCollect", u != null && u.collection.contains(w.id) ? "1" : "0", "isReward", rewarded ? "1" : "0",
                "isScore", u != null && u.scores.containsKey(w.id) ? "1" : "0",
                "hid", h == null ? "" : s(h.order), "history", h == null ? "" : w.chapters.get(h.order - 1).name);
    }

    private Map<String, Object> commentItem(User u, Comment c) {
        Work w = works.get(c.wId);
        User a = users.get(c.uid);
        int replies = 0;
        boolean replied = false;
        for (Comment r : comments.values()) {
            if (c.id.equals(r.parent)) {
                replies++;
                if (u != null && u.id.equals(r.uid)) replied = true;
            }
        }
        return obj("id", c.id, "pId", c.wId, "uId", c.uid, "uName", a.name, "uTouxiang", img(a.avatar),
                "coContent", c.content, "coPraise", s(c.praise), "cNum", s(replies), "coType", "10".equals(w.type) ? "01" : "10",
                "createAt", s(c.time), "isLike", u != null && c.likedBy.contains(u.id) ? "1" : "0", "isReply", replied ? "1" : "0");
    }

    private List<Comment> topComments(String wId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) if (c.parent.isEmpty() && (wId == null || c.wId.equals(wId))) l.add(c);
        // Newest first; comments posted within the same second by their ids.
        l.sort(Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> Integer.parseInt(c.id)).reversed());
        return l;
    }

    private void spend(User u, Work w, String pType, int gold, String cName) {
        u.spend.add(0, obj("wId", w.id, "pType", pType, "uid", u.id, "gold", s(gold), "optDate", s(now()),
                "type", w.type, "cName", cName, "name", w.name));
    }

    // ---- account ----

    private Object login(Map<String, String> p) {
        User u = byPhone(p.get("account"));
        if (u == null || !u.pwd.equals(p.get("pwd"))) return reply("20", "账号或密码错误", "");
        u.loginDays.add(today());
        return reply("10", "登录成功", u.id);
    }

    private Object info(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "用户不存在");
        String hasNewest = "N";
        for (String id : u.collection) if ("1".equals(isUpdate(u, works.get(id)))) hasNewest = "Y";
        return reply("10", "", obj("id", u.id, "uName", u.name, "uAvatar", img(u.avatar), "uSex", u.sex, "uPhone", u.phone,
                "uIsAuthor", "0", "uCountry", "中国", "uCty", "", "uProvince", "", "hasNewest", hasNewest, "msgCount", unread(u)));
    }

    private Object code(Map<String, String> p) {
        String phone = p.getOrDefault("phone", ""), type = p.get("type");
        if (phone.isEmpty()) return reply("20", "请输入手机号码");
        User u = byPhone(phone);
        if ("10".equals(type) && u != null) return reply("10", "您的手机号码我已经记住了哟，不能再给你记了哦");
        if (!"10".equals(type) && u == null) return reply("20", "该手机号码尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        // The code only goes to the server console in this stub, unlike the real backend, which
        // texts it to the phone, so read it from the console to pass api/user/code/checker or a
        // password reset.
        System.out.println("[StubServer] SMS code for " + phone + " (type " + type + "): " + code);
        return reply("10", "验证码已发送");
    }

    private Object checker(Map<String, String> p) {
        String phone = p.get("phone");
        if (p.get("code") == null || !p.get("code").equals(codes.get(p.get("type") + ":" + phone))) return reply("20", "验证码错误");
        codes.remove(p.get("type") + ":" + phone);
        verified.add(phone);
        return reply("10", "验证成功");
    }

    private Object register(Map<String, String> p) {
        String phone = p.get("phone"), name = p.getOrDefault("name", "");
        if (!verified.contains(phone)) return reply("20", "请先验证手机号码");
        if (byPhone(phone) != null) return reply("20", "该手机号码已注册");
        if (name.isEmpty()) return reply("20", "请输入昵称");
        User u = new User();
        int id = 0;
        for (String k : users.keySet()) id = Math.max(id, Integer.parseInt(k));
        u.id = s(id + 1);
        u.phone = phone;
        u.name = name;
        u.pwd = p.get("pwd");
        u.regTime = now();
        users.put(u.id, u);
        verified.remove(phone);
        return reply("10", "注册成功");
    }

    private Object reset(Map<String, String> p) {
        User u = byPhone(p.get("phone"));
        String key = "20:" + p.get("phone");
        if (u == null) return reply("20", "该手机号码尚未注册");
        if (p.get("code") == null || !p.get("code").equals(codes.get(key))) return reply("20", "验证码错误");
        codes.remove(key);
        u.pwd = p.get("pwd");
        return reply("10", "密码修改成功");
    }

    private Object infoUpdate(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        if (p.get("sex") != null) u.sex = p.get("sex");
        return reply("10", "修改成功");
    }

    /** api/avatar/upload: multipart parts "id" and "file". */
    Object upload(Map<String, String> p, String fileName, byte[] file) {
        User u = users.get(p.get("id"));
        if (u == null) return reply("20", "请先登录");
        if (file == null || file.length == 0) return reply("20", "请选择图片");
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".png";
        String name = "upload/u" + u.id + "-" + (++seq) + ext;
        uploads.put(name, file);
        u.avatar = name;
        return reply("10", "上传成功", obj("avatar", img(name)));
    }

    private Object feedback(Map<String, String> p) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("uid", p.getOrDefault("uid", ""));
        f.put("contact", p.getOrDefault("contact", ""));
        f.put("content", p.getOrDefault("content", ""));
        f.put("time", s(now()));
        feedback.add(f);
        return reply("10", "感谢您的反馈，我们会尽快处理");
    }

    private Object title() {
        List<Object> l = new ArrayList<>();
        for (String t : seed.notices) l.add(obj("title1", t));
        return reply("10", "", l);
    }

    void offerVersion(String latest) {
        seed.version.latest = latest;
    }

    int gold(String phone) {
        return byPhone(phone).gold;
    }

    void copyWork(String id, int copies) {
        for (int i = 1; i <= copies; i++) {
            Work c = new Gson().fromJson(new Gson().toJson(works.get(id)), Work.class);
            c.id = String.valueOf(100 * Integer.parseInt(id) + i);
            c.name = c.name + i;
            works.put(c.id, c);
        }
    }

    List<Map<String, String>> feedbackList() {
        return feedback;
    }

    private Object version(Map<String, String> p) {
        String[] a = seed.version.latest.split("\\."), b = p.getOrDefault("vid", "").split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < a.length ? num(a[i], 0) : 0, i < b.length ? num(b[i], 0) : 0);
        }
        if (cmp <= 0) return reply("20", "已是最新版本");
        return reply("10", "发现新版本", obj("msg", "发现新版本 " + seed.version.latest + "\n" + seed.version.msg,
                "url", base + "download/" + apkName(), "latest", seed.version.latest));
    }

    // ---- home, browse, search ----

    private Object banner(String type) {
        List<Object> l = new ArrayList<>();
        List<String> ids = seed.banners.containsKey(type) ? seed.banners.get(type) : new ArrayList<String>();
        for (String id : ids) {
            Work w = works.get(id);
            if ("10".equals(w.type)) {
                l.add(obj("id", Long.parseLong(w.id), "mName", w.name, "mAuthor", w.author, "mFlat", img(w.flat), "mThumb", img(w.cover),
                        "mJieshao", w.summary, "mHeat", w.heat, "mCoNum", (long) w.collect, "mStatus", endText(w), "resType", w.type));
            } else {
                l.add(fictionEntity(w));
            }
        }
        return reply("10", "", l);
    }

    private Map<String, Object> fictionEntity(Work w) {
        return obj("id", w.id, "fiName", w.name, "fiAuthor", w.author, "fiCover", img(w.cover), "fiFlat", img(w.flat),
                "fiJieshao", w.summary, "fiHeat", s(w.heat), "fiType", w.category, "fiTags", String.join(",", w.tags),
                "fiEnd", endText(w), "fiStatus", endText(w), "fiCoNum", s(w.collect), "fiReward", s(w.reward),
                "fiUpdate", s(w.updated), "resType", w.type);
    }

    private Object index(String type) {
        List<Object> l = new ArrayList<>();
        List<Section> sections = seed.sections.containsKey(type) ? seed.sections.get(type) : new ArrayList<Section>();
        for (int i = 0; i < sections.size(); i++) {
            List<Object> items = new ArrayList<>();
            for (String id : sections.get(i).ids) {
                Work w = works.get(id);
                if ("1".equals(type)) {
                    items.add(obj("id", w.id, "mName", w.name, "mAuthor", w.author, "mHeat", s(w.heat), "mThumb", img(w.cover),
                            "mFlat", img(w.flat), "banner", img(w.flat), "mJieshao", w.summary, "mTags", new Gson().toJson(w.tags),
                            "mStatus", endText(w), "mCoNum", s(w.collect), "mTxtAh", newest(w).name, "mUptime", s(w.updated), "resType", w.type));
                } else {
                    items.add(fictionEntity(w));
                }
            }
            // The comic client reads "isLoad"; the fiction client's flag key is sent in both spellings.
            l.add(obj("name", sections.get(i).name, "isLoad", i < 2, "isload", i < 2, "isIsload", i < 2, "list", items));
        }
        return reply("10", "", l);
    }

    private Object search(Map<String, String> p) {
        String key = p.getOrDefault("key", ""), cate = p.getOrDefault("cate", ""), isEnd = p.getOrDefault("isEnd", ""),
                isPay = p.getOrDefault("isPay", ""), sort = p.getOrDefault("sort", "");
        List<Work> all = new ArrayList<>();
        for (Work w : ofType(p.get("wType"))) {
            if (!key.isEmpty() && !(w.name.contains(key) || w.author.contains(key) || w.category.contains(key) || w.tags.contains(key))) continue;
            if (!cate.isEmpty() && !(w.category.equals(cate) || w.tags.contains(cate))) continue;
            if (!isEnd.isEmpty() && w.end != "1".equals(isEnd)) continue;
            if (!isPay.isEmpty() && free(w) != "0".equals(isPay)) continue;
            all.add(w);
        }
        if ("1".equals(sort)) all.sort(Comparator.comparingLong((Work w) -> w.heat).reversed());
        if ("2".equals(sort)) all.sort(Comparator.comparingLong((Work w) -> w.updated).reversed());
        if ("ASC".equals(p.get("order"))) Collections.reverse(all);
        List<Object> items = new ArrayList<>();
        User u = user(p);
        for (Work w : page(all, p)) items.add(workItem(u, w));
        return reply("10", "", obj("isLast", isLast(all, p), "work", items));
    }

    private Object fictionMore(Map<String, String> p) {
        int idx = num(p.getOrDefault("type", ""), -1);
        List<Section> sections = seed.sections.get("2");
        List<Work> all = new ArrayList<>();
        if (idx >= 0 && idx < sections.size()) {
            for (String id : sections.get(idx).ids) all.add(works.get(id));
        } else {
            all = ofType("20");
        }
        List<Object> items = new ArrayList<>();
        for (Work w : page(all, p)) {
            items.add(obj("id", w.id, "name", w.name, "author", w.author, "cover", img(w.cover), "category", w.category, "summary", w.summary));
        }
        return withIsLast(reply("10", "", items), s(isLast(all, p)));
    }

    private static Map<String, Object> withIsLast(Map<String, Object> m, Object isLast) {
        m.put("isLast", isLast);
        return m;
    }

    private Object rankList(Map<String, String> p) {
        String type = p.get("wType"), opt = p.getOrDefault("opt", "1");
        List<Work> all = new ArrayList<>();
        for (Work w : ofType(type)) if (!"5".equals(opt) || w.end) all.add(w);
        Comparator<Work> by;
        switch (opt) {
            case "2": by = Comparator.comparingLong(w -> w.reward); break;
            case "3": by = Comparator.comparingLong(w -> w.sales); break;
            case "4": by = Comparator.comparingLong(w -> w.updated); break;
            default: by = Comparator.comparingLong(w -> w.heat);
        }
        all.sort(by.reversed());
        List<Object> items = new ArrayList<>();
        for (Work w : page(all, p)) {
            items.add(obj("id", w.id, "name", w.name, "author", w.author, "cover", img(w.cover), "newest", newest(w).name,
                    "category", "10".equals(w.type) ? new Gson().toJson(w.tags) : w.category));
        }
        return withIsLast(reply("10", "", items), isLast(all, p));
    }

    private Object hotComment(Map<String, String> p) {
        User u = user(p);
        List<Comment> all = new ArrayList<>();
        for (Comment c : topComments(null)) if (works.get(c.wId).type.equals(p.get("wType"))) all.add(c);
        all.sort(Comparator.comparingInt((Comment c) -> c.praise).reversed());
        List<Object> items = new ArrayList<>();
        for (Comment c : page(all, p)) {
            Map<String, Object> m = commentItem(u, c);
            Work w = works.get(c.wId);
            Integer grade = users.get(c.uid).scores.get(w.id);
            items.add(obj("id", num(c.id, 0), "tId", 0, "uId", num(c.uid, 0), "pId", num(w.id, 0), "uName", m.get("uName"),
                    "uTouxiang", m.get("uTouxiang"), "coContent", c.content, "coPraise", c.praise, "cNum", num(s(m.get("cNum")), 0),
                    "createAt", c.time, "is_like", m.get("isLike"), "is_reply", m.get("isReply"),
                    "grade", grade == null ? score(w) : s(grade), "cover", img(w.cover), "pName", w.name));
        }
        return withIsLast(reply("10", "", items), isLast(all, p));
    }

    // ---- work details, chapters, comments ----

    private Object work(Map<String, String> p) {
        Work w = works.get(p.get("wId"));
        if (w == null) return reply("20", "作品不存在");
        User u = user(p);
        Map<String, Integer> givers = new LinkedHashMap<>();
        for (PresentRecord r : seed.presentRecords) {
            if (r.wId.equals(w.id)) givers.merge(r.uid, r.num * present(r.presentId).gold, Integer::sum);
        }
        List<Map.Entry<String, Integer>> top = new ArrayList<>(givers.entrySet());
        top.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Object> reward = new ArrayList<>();
        for (Map.Entry<String, Integer> e : top) {
            User g = users.get(e.getKey());
            reward.add(obj("id", g.id, "uName", g.name, "uGold", s(e.getValue()), "uAvatar", img(g.avatar)));
        }
        List<Object> list = new ArrayList<>();
        List<Comment> top5 = topComments(w.id);
        for (Comment c : top5.subList(0, Math.min(5, top5.size()))) list.add(commentItem(u, c));
        List<Object> like = new ArrayList<>();
        for (Work o : ofType(w.type)) if (o != w && like.size() < 6) like.add(obj("id", o.id, "name", o.name, "cover", img(o.cover)));
        return reply("10", "", obj("work", workItem(u, w), "reward", reward, "comments", list, "like", like));
    }

    private Object workTable(Map<String, String> p) {
        Work w = works.get(p.get("wId"));
        if (w == null) return reply("20", "作品不存在");
        User u = user(p);
        Hist h = u == null ? null : u.history.get(w.id);
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < w.chapters.size(); i++) {
            Chapter c = w.chapters.get(i);
            String isPay = c.price == 0 ? "0" : u == null ? "2" : u.bought.contains(w.id + ":" + (i + 1)) ? "1" : "0";
            l.add(obj("id", c.id, "name", c.name, "order", s(i + 1), "price", s(c.price), "isFree", c.price == 0 ? "0" : "1", "isPay", isPay, "history", ""));
        }
        if ("DESC".equals(p.get("sort"))) Collections.reverse(l);
        return reply("10", "", obj("history", h == null ? "" : w.chapters.get(h.order - 1).id, "chapters", l));
    }

    private void buy(User u, Work w, int order) {
        Chapter c = w.chapters.get(order - 1);
        u.gold -= c.price;
        u.bought.add(w.id + ":" + order);
        w.sales++;
        spend(u, w, "N", c.price, c.name);
    }

    private Object chapter(Map<String, String> p) {
        Work w = works.get(p.get("pid"));
        if (w == null) return reply("20", "作品不存在");
        String unit = "10".equals(w.type) ? "话" : "章";
        int order = num(p.getOrDefault("order", ""), 0);
        if (order < 1) return reply("20", "已经是第一" + unit + "了");
        if (order > w.chapters.size()) return reply("20", "已经是最后一" + unit + "了");
        Chapter c = w.chapters.get(order - 1);
        User u = user(p);
        boolean locked = c.price > 0 && (u == null || !u.bought.contains(w.id + ":" + order));
        if (locked && u != null && "Y".equals(u.paySet.get(w.id)) && u.gold >= c.price) {   // auto-purchase switched on for this work
            buy(u, w, order);
            locked = false;
        }
        if (u != null) {
            Hist h = new Hist();
            h.order = order;
            h.time = now();
            u.history.remove(w.id);
            u.history.put(w.id, h);
        }
        w.heat++;
        int isFree = c.price == 0 ? 0 : locked ? 1 : 2;
        String paySet = u == null ? "N" : u.paySet.getOrDefault(w.id, "N");
        int gold = u == null ? 0 : u.gold;
        if ("10".equals(w.type)) {
            List<Object> pages = null;
            if (!locked) {
                pages = new ArrayList<>();
                for (int i = 0; i < c.pages.size(); i++) {
                    int[] size = pngSize(c.pages.get(i));
                    String url = img(c.pages.get(i));
                    pages.add(obj("pageUrl", url, "image", url, "width", size[0], "height", size[1], "pageOrder", i + 1));
                }
            }
            return reply("10", "", obj("id", num(c.id, 0), "name", c.name, "order", order, "price", c.price, "gold", gold,
                    "isFree", isFree, "paySet", paySet, "url", pages));
        }
        StringBuilder text = new StringBuilder();
        if (!locked) for (String para : c.text) text.append("<p>").append(para).append("</p>");
        return reply("10", "", obj("id", c.id, "name", c.name, "content", text.toString(), "isFree", s(isFree),
                "paySet", paySet, "price", s(c.price), "gold", s(gold)));
    }

    private Object consume(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        Work w = works.get(p.get("wId"));
        if (w == null) return reply("20", "作品不存在");
        int order = num(p.getOrDefault("oId", ""), 0);
        if (order < 1 || order > w.chapters.size()) return reply("20", "章节不存在");
        if ("Y".equals(p.get("aPay")) || "N".equals(p.get("aPay"))) u.paySet.put(w.id, p.get("aPay"));
        if (w.chapters.get(order - 1).price == 0 || u.bought.contains(w.id + ":" + order)) return reply("10", "已购买");
        if (u.gold < w.chapters.get(order - 1).price) return reply("20", "金币不足，请先充值");
        buy(u, w, order);
        return reply("10", "购买成功");
    }

    private Object commentList(Map<String, String> p) {
        User u = user(p);
        String tid = p.getOrDefault("tid", "");
        List<Comment> all;
        if (tid.isEmpty()) {
            all = topComments(p.get("wId"));
        } else {
            Comment parent = comments.get(tid);
            if (parent == null) return reply("20", "评论不存在");
            all = new ArrayList<>();
            all.add(parent);
            for (Comment c : comments.values()) if (tid.equals(c.parent)) all.add(c);
        }
        List<Object> items = new ArrayList<>();
        for (Comment c : page(all, p)) items.add(commentItem(u, c));
        return withIsLast(reply("10", "", items), isLast(all, p));
    }

    private Object evaluate(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        String content = p.getOrDefault("content", "").trim(), cId = p.getOrDefault("cId", "");
        if (content.isEmpty()) return reply("20", "评论内容不能为空");
        Comment c = new Comment();
        if (cId.isEmpty()) {
            if (works.get(p.get("wId")) == null) return reply("20", "作品不存在");
            c.wId = p.get("wId");
        } else {
            Comment target = comments.get(cId);
            if (target == null) return reply("20", "评论不存在");
            c.to = target.uid;
            c.parent = target.parent.isEmpty() ? target.id : target.parent;
            c.wId = target.wId;
        }
        c.id = s(++seq);
        c.uid = u.id;
        c.content = content;
        c.time = now();
        comments.put(c.id, c);
        return reply("10", cId.isEmpty() ? "评论成功" : "回复成功");
    }

    private Object like(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        Comment c = comments.get(p.get("cId"));
        if (c == null) return reply("20", "评论不存在");
        if (!c.likedBy.add(u.id)) return reply("20", "你已经点过赞了哦！");
        c.praise++;
        return reply("10", "点赞成功");
    }

    private Object score(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        Work w = works.get(p.get("wId"));
        if (w == null) return reply("20", "作品不存在");
        if (u.scores.containsKey(w.id)) return reply("20", "您已经评过分了哦！");
        int sc = Math.max(0, Math.min(10, num(p.getOrDefault("score", ""), 0)));
        u.scores.put(w.id, sc);
        w.scoreSum += sc;
        w.scoreCount++;
        return reply("10", "评分成功");
    }

    // ---- bookcase, history, messages ----

    private Object optCollection(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        boolean add = "1".equals(p.get("opt"));
        for (String id : p.getOrDefault("wId", "").split("#")) {
            Work w = works.get(id);
            if (w == null) continue;
            if (add && !u.collection.contains(id)) {
                u.collection.add(id);
                w.collect++;
            } else if (!add && u.collection.remove(id)) {
                w.collect--;
            }
        }
        return reply("10", add ? "收藏成功" : "已取消收藏");
    }

    private Object collection(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("-10", "请先登录");
        List<Object> fiction = new ArrayList<>(), manga = new ArrayList<>();
        for (int i = u.collection.size() - 1; i >= 0; i--) {
            Work w = works.get(u.collection.get(i));
            Map<String, Object> m = obj("id", w.id, "name", w.name, "cover", img(w.cover), "isUpdate", isUpdate(u, w));
            ("20".equals(w.type) ? fiction : manga).add(m);
        }
        return reply("10", "", obj("fiction", fiction, "manga", manga));
    }

    private Object history(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        List<Map.Entry<String, Hist>> all = new ArrayList<>(u.history.entrySet());
        all.sort(Comparator.comparingLong((Map.Entry<String, Hist> e) -> e.getValue().time).reversed());
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Hist> e : all) {
            Work w = works.get(e.getKey());
            if (!w.type.equals(p.get("wType"))) continue;
            l.add(obj("id", w.id, "name", w.name, "cover", img(w.cover), "hid", s(e.getValue().order),
                    "history", w.chapters.get(e.getValue().order - 1).name, "isUpdate", newest(w).name, "optDate", s(e.getValue().time)));
        }
        return reply("10", "", l);
    }

    private Object historyDelete(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        for (String id : p.getOrDefault("wId", "").split("#")) u.history.remove(id);
        return reply("10", "删除成功");
    }

    private Object msgList(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        List<Comment> replies = new ArrayList<>();
        for (Comment c : comments.values()) if (u.id.equals(c.to) && !u.id.equals(c.uid)) replies.add(c);
        replies.sort(Comparator.comparingLong((Comment c) -> c.time).reversed());
        List<Object> l = new ArrayList<>();
        for (Comment r : replies) {
            User from = users.get(r.uid);
            Work w = works.get(r.wId);
            l.add(obj("id", num(r.id, 0), "cId", num(r.parent, 0), "tId", num(r.id, 0), "fromUser", num(from.id, 0),
                    "toUser", num(u.id, 0), "pId", num(w.id, 0), "fromUserAvatar", img(from.avatar), "fromUserName", from.name,
                    "toUserAvatar", img(u.avatar), "toUserName", u.name, "message", r.content, "pName", w.name,
                    "cContent", comments.get(r.parent).content, "type", "20".equals(w.type) ? "f" : "m", "createAt", r.time));
        }
        u.msgReadAt = now();
        return reply("10", "", l);
    }

    // ---- money ----

    private Object consumeList(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        List<Map<String, Object>> all = "0".equals(p.get("opt")) ? u.orders : u.spend;
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : page(all, p)) {
            l.add("0".equals(p.get("opt")) ? obj("totalFee", m.get("totalFee"), "gold", m.get("gold"), "optDate", m.get("optDate"), "flag", m.get("flag")) : m);
        }
        return withIsLast(reply("10", "", l), s(isLast(all, p)));
    }

    private Object paySetList(Map<String, String> p) {
        User u = user(p);
        List<Object> l = new ArrayList<>();
        if (u == null) return reply("10", "", l);
        for (Work w : ofType(p.get("wType"))) {
            int spent = 0;
            for (Map<String, Object> r : u.spend) if ("N".equals(r.get("pType")) && w.id.equals(r.get("wId"))) spent += num(s(r.get("gold")), 0);
            if (spent == 0 && !u.paySet.containsKey(w.id)) continue;
            Hist h = u.history.get(w.id);
            l.add(obj("id", w.id, "name", w.name, "cover", img(w.cover), "reward", s(spent),
                    "history", h == null ? "" : w.chapters.get(h.order - 1).name, "paySet", u.paySet.getOrDefault(w.id, "N")));
        }
        return reply("10", "", l);
    }

    private Object paySetConfig(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        if (works.get(p.get("wId")) == null) return reply("20", "作品不存在");
        u.paySet.put(p.get("wId"), "Y".equals(p.get("aPay")) ? "Y" : "N");
        return reply("10", "设置成功");
    }

    private Object payInfo(Map<String, String> p) {
        User u = user(p);
        int award = 0;
        if (u != null) for (Map<String, Object> r : u.spend) if ("Y".equals(r.get("pType")) && s(r.get("wId")).equals(p.get("wId"))) award += num(s(r.get("gold")), 0);
        return reply("10", "", obj("uGold", u == null ? 0 : u.gold, "award", award, "payInfo", seed.payItems));
    }

    private String couponState(Coupon c) {
        return c.used ? "1" : now() > c.start + c.days * 86400L ? "2" : "0";
    }

    private Object oppoPay(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        PayItem item = null;
        for (PayItem i : seed.payItems) if (s(i.id).equals(p.get("feeId"))) item = i;
        if (item == null) return reply("20", "请选择充值金额");
        int amount = item.price;
        String coupon = null;
        for (Coupon c : u.coupons) {
            if (c.id.equals(p.get("userCashCouponId")) && "0".equals(couponState(c)) && item.price >= c.useCondition) {
                amount -= c.cashNum;
                coupon = c.id;
            }
        }
        String order = "D" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        int gold = item.gold + item.giveGold;
        u.orders.add(0, obj("order", order, "totalFee", s(item.price), "amount", amount, "gold", s(gold), "optDate", s(now()), "flag", "未支付", "coupon", coupon));
        return reply("10", "下单成功", obj("order", order, "attach", u.id, "amount", amount, "productName", gold + "金币",
                "productDesc", "充值" + item.price / 100 + "元，获得" + gold + "金币", "callbackUrl", "",
                "setShowCpSmsChannel", false, "setUseCachedChannel", false));
    }

    private Object userCoupons(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> l = new ArrayList<>();
        for (Coupon c : page(u.coupons, p)) {
            long end = c.start + c.days * 86400L;
            l.add(obj("userCashCouponId", c.id, "uid", u.id, "cashCouponState", couponState(c), "cashNum", c.cashNum,
                    "useCondition", c.useCondition, "createTime", s(c.start), "useStartTime", s(c.start), "useEndTime", s(end),
                    "useStartTimeStr", day.format(new Date(c.start * 1000)), "useEndTimeStr", day.format(new Date(end * 1000))));
        }
        return reply("10", "", l);
    }

    private Present present(String id) {
        for (Present pr : seed.presents) if (pr.id.equals(id)) return pr;
        return null;
    }

    private Object presents(Map<String, String> p) {
        User u = user(p);
        List<Object> l = new ArrayList<>();
        for (Present pr : seed.presents) l.add(obj("id", pr.id, "presentName", pr.presentName, "img", img(pr.img), "gold", s(pr.gold)));
        return reply("10", "", obj("userGold", s(u == null ? 0 : u.gold), "presentInfo", l));
    }

    private Object addPresentLog(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        Work w = works.get(p.get("pid"));
        Present pr = present(p.get("presentId"));
        if (w == null) return reply("20", "作品不存在");
        if (pr == null) return reply("20", "请选择礼物");
        int n = Math.max(1, num(p.getOrDefault("num", ""), 1)), cost = n * pr.gold;
        if (u.gold < cost) return reply("20", "金币不足，请先充值");
        u.gold -= cost;
        w.reward += cost;
        PresentRecord r = new PresentRecord();
        r.id = s(++seq);
        r.uid = u.id;
        r.wId = w.id;
        r.presentId = pr.id;
        r.num = n;
        r.time = now();
        seed.presentRecords.add(r);
        spend(u, w, "Y", cost, pr.presentName + "×" + n);
        return reply("10", s(cost));   // the client adds msg to the work's reward count
    }

    private Object presentRecord(Map<String, String> p) {
        List<Object> l = new ArrayList<>();
        for (int i = seed.presentRecords.size() - 1; i >= 0; i--) {
            PresentRecord r = seed.presentRecords.get(i);
            if (!r.wId.equals(p.get("pid"))) continue;
            User g = users.get(r.uid);
            Present pr = present(r.presentId);
            l.add(obj("id", r.id, "uid", g.id, "uName", g.name, "uAvatar", img(g.avatar), "presentId", pr.id,
                    "presentName", pr.presentName, "img", img(pr.img), "num", r.num, "gold", r.num * pr.gold, "createTime", s(r.time)));
        }
        return reply("10", "", l);
    }

    private Object reward(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        Work w = works.get(p.get("wId"));
        int gold = num(p.getOrDefault("gold", ""), 0);
        if (w == null) return reply("20", "作品不存在");
        if (gold <= 0) return reply("20", "请选择打赏金额");
        if (u.gold < gold) return reply("20", "金币不足，请先充值");
        u.gold -= gold;
        w.reward += gold;
        spend(u, w, "Y", gold, "打赏");
        return reply("10", "打赏成功");
    }

    // ---- welfare ----

    private Object rewardGoods(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        String kind = "0".equals(p.get("type")) ? "comic" : "1".equals(p.get("type")) ? "fiction" : "goods";
        List<Award> all = new ArrayList<>();
        for (Award a : u.awards) if (a.kind.equals(kind)) all.add(a);
        all.sort(Comparator.comparingLong((Award a) -> a.time).reversed());
        List<Object> l = new ArrayList<>();
        for (Award a : page(all, p)) {
            Work w = works.get(a.wId);
            if ("comic".equals(kind)) {
                l.add(obj("id", w.id, "mName", w.name, "mAuthor", w.author, "mThumb", img(w.cover), "mFlat", img(w.flat),
                        "mTxtAh", newest(w).name, "mStatus", endText(w), "mJieshao", w.summary, "mHeat", s(w.heat)));
            } else if ("fiction".equals(kind)) {
                l.add(fictionEntity(w));
            } else {
                l.add(obj("goodsName", a.goodsName, "createTime", s(a.time)));
            }
        }
        return reply("10", "", l);
    }

    private int drawsLeft(User u) {
        if (!today().equals(u.drawDay)) {
            u.drawDay = today();
            u.drawsToday = 0;
        }
        return Math.max(0, seed.lotteryPerDay - u.drawsToday);
    }

    private Object lottery(Map<String, String> p) {
        User u = user(p);
        List<Object> l = new ArrayList<>();
        for (LotteryGood g : seed.lotteryGoods) {
            l.add(obj("id", g.id, "name", g.name, "goodsName", g.name, "type", g.kind, "gold", g.gold, "img", img(g.img)));
        }
        return reply("10", "", obj("lognum", u == null ? 0 : drawsLeft(u), "lists", l));
    }

    private Object draw(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        if (drawsLeft(u) == 0) return reply("10", "今日抽奖次数已用完");   // the app shows msg only on "10"
        LotteryGood good = seed.lotteryGoods.get(u.draws % seed.lotteryGoods.size());
        for (LotteryGood g : seed.lotteryGoods) if (g.id.equals(p.get("type"))) good = g;
        u.draws++;
        u.drawsToday++;
        if ("none".equals(good.kind)) return reply("10", "很遗憾，" + good.name);
        if ("gold".equals(good.kind)) {
            u.gold += good.gold;
        } else {
            Award a = new Award();
            a.kind = good.kind;
            a.wId = good.wId;
            a.goodsName = good.name;
            a.time = now();
            u.awards.add(a);
        }
        return reply("10", "恭喜您获得" + good.name);
    }

    /** Consecutive signed days ending on the given day. */
    private int streak(User u, LocalDate day) {
        int n = 0;
        while (u.signs.containsKey(day.minusDays(n).toString())) n++;
        return n;
    }

    private int signGold(int streakDay) {
        return seed.signGold.get((streakDay - 1) % seed.signGold.size());
    }

    private Object signDetail(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        LocalDate today = LocalDate.now();
        boolean signed = u.signs.containsKey(today.toString());
        int next = signed ? streak(u, today) : streak(u, today.minusDays(1)) + 1;   // streak day that "today" stands for
        List<Object> days = new ArrayList<>();
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            Integer g = u.signs.get(d.toString());
            days.add(obj("day", d.getDayOfMonth(), "date", d.toString(), "isSign", g != null, "gold", g == null ? 0 : g));
        }
        return reply("10", "", obj("date", System.currentTimeMillis(), "month", today.toString().substring(0, 7), "signList", days,
                "threeDayMap", obj("today", s(signGold(next)), "tomorrow", s(signGold(next + 1)), "afterTomorrow", s(signGold(next + 2))),
                "todayIfLogin", signed));
    }

    private Object addSign(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        LocalDate today = LocalDate.now();
        if (u.signs.containsKey(today.toString())) return reply("10", "今天已经签到过了");   // the app shows msg only on "10"
        int gold = signGold(streak(u, today.minusDays(1)) + 1);
        u.signs.put(today.toString(), gold);
        u.gold += gold;
        return reply("10", "签到成功，获得" + gold + "金币");
    }

    private Object signLogs(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        int sum = 0, full = 0, run = 0;
        String prev = null;
        for (Map.Entry<String, Integer> e : u.signs.entrySet()) {
            sum += e.getValue();
            run = prev != null && LocalDate.parse(prev).plusDays(1).toString().equals(e.getKey()) ? run + 1 : 1;
            if (run % 7 == 0) full++;
            prev = e.getKey();
        }
        return reply("10", "", obj("signed", u.signs.size(), "sumGold", sum, "fullSigned", full));
    }

    private Object gifts(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        int days = u.loginDays.size();
        List<Object> five = new ArrayList<>();
        for (int i = 1; i <= seed.newUserGifts.size(); i++) {
            Long claimed = u.gifts.get(s(i));
            five.add(obj("id", s(i), "uid", u.id, "giftType", s(i), "addGold", s(seed.newUserGifts.get(i - 1)), "createTime", s(u.regTime),
                    "giftTime", claimed == null ? "" : s(claimed), "giftState", claimed != null ? "1" : days >= i ? "3" : "0"));
        }
        String three = s(seed.newUserGifts.size() + 1);
        Map<String, Object> giftThree = obj("id", three, "uid", u.id, "giftType", three, "createTime", s(u.regTime),
                "addGold", days >= 3 ? s(seed.giftThree) : "0", "giftState", u.gifts.containsKey(three) ? 1 : 0);
        return reply("10", "", obj("fiveGift", five, "giftThree", giftThree));
    }

    private Object claimGift(Map<String, String> p) {
        User u = user(p);
        if (u == null) return reply("20", "请先登录");
        int type = num(p.getOrDefault("giftType", ""), 0), five = seed.newUserGifts.size();
        if (type < 1 || type > five + 1) return reply("20", "礼包不存在");
        if (u.gifts.containsKey(s(type))) return reply("20", "已经领取过了");
        if (u.loginDays.size() < (type <= five ? type : 3)) return reply("20", "暂时不可领取！");
        int gold = type <= five ? seed.newUserGifts.get(type - 1) : seed.giftThree;
        u.gifts.put(s(type), now());
        u.gold += gold;
        return reply("10", "领取成功，获得" + gold + "金币");
    }

    // ---- files ----

    /** Bytes of images/NAME: a seed image or an uploaded avatar; null when there is none. */
    byte[] image(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(new File(dir, "images"), name);
        return !name.contains("..") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private final Map<String, int[]> sizes = new HashMap<>();

    /** Width and height from a PNG's IHDR chunk. */
    private int[] pngSize(String name) {
        return sizes.computeIfAbsent(name, n -> {
            try {
                byte[] b = image(n);
                return new int[]{java.nio.ByteBuffer.wrap(b, 16, 8).getInt(), java.nio.ByteBuffer.wrap(b, 20, 4).getInt()};
            } catch (IOException | RuntimeException e) {
                return new int[]{0, 0};
            }
        });
    }

    File pagesDir() {
        return new File(dir, "pages");
    }

    String apkName() {
        return "caricature-" + seed.version.latest + ".apk";
    }
}
