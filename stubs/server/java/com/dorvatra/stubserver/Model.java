/*
 * Stand-in for the app's backend server (HttpUrl.BASE_HTTP), written from this app's callers: the data model.
 * Loaded once from stubs/server/data/seed.json; everything users change is kept in memory only.
 */
package com.dorvatra.stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Model {

    static class Version { String latest, msg; }

    static class Section { String name; List<String> ids; }

    static class Chapter {
        String id, name;
        int price;
        List<String> pages;   // comic page images
        List<String> text;    // fiction paragraphs
    }

    static class Work {
        String id, type, name, author, category, summary, cover, flat;
        List<String> tags;
        boolean end;
        long heat, updated;
        int collect, reward, scoreSum, scoreCount, sales, updatedDaysAgo;
        List<Chapter> chapters;
    }

    static class Hist { int order; long ago, time; }

    static class Coupon {
        String id;
        int cashNum, useCondition, startDaysAgo, days;
        boolean used;
        long start;
    }

    static class Award { String kind, wId, goodsName; long ago, time; }

    static class User {
        String id, phone, pwd, name, sex = "", avatar = "a1.png";
        int gold, regDaysAgo;
        long regTime, msgReadAt;
        List<Integer> loginDaysAgo = new ArrayList<>(), signDaysAgo = new ArrayList<>();
        List<String> collection = new ArrayList<>();
        Map<String, Hist> history = new LinkedHashMap<>();
        Map<String, Integer> scores = new HashMap<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Award> awards = new ArrayList<>();
        Set<String> loginDays = new HashSet<>();               // yyyy-MM-dd
        TreeMap<String, Integer> signs = new TreeMap<>();      // yyyy-MM-dd -> gold got
        Set<String> bought = new HashSet<>();                  // "workId:order"
        Map<String, String> paySet = new HashMap<>();          // workId -> "Y"/"N"
        Map<String, Long> gifts = new HashMap<>();             // new-user gift type -> claim time
        List<Map<String, Object>> spend = new ArrayList<>();   // chapter purchases and gifts
        List<Map<String, Object>> orders = new ArrayList<>();  // recharge orders (never paid)
        String drawDay = "";
        int drawsToday, draws;
    }

    static class Comment {
        String id, wId, uid, content, parent = "", to;   // to: the user replied to
        int praise;
        long ago, time;
        Set<String> likedBy = new HashSet<>();
    }

    static class PresentRecord { String id, uid, wId, presentId; int num; long ago, time; }

    static class Present { String id, presentName, img; int gold; }

    static class PayItem { int id, gold, giveGold, price, giveNum; }

    static class LotteryGood { String id, name, kind, wId, img; int gold; }

    static class Seed {
        Version version;
        List<String> notices;
        Map<String, List<String>> banners, types;
        Map<String, List<Section>> sections;
        List<Work> works;
        List<User> users;
        List<Comment> comments;
        List<PresentRecord> presentRecords;
        List<Present> presents;
        List<PayItem> payItems;
        List<Map<String, String>> cashCoupons;
        List<Integer> signGold, newUserGifts;
        int lotteryPerDay, giftThree;
        List<LotteryGood> lotteryGoods;
    }

    static Seed load(File dir) throws IOException {
        String json = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
        Seed s = new Gson().fromJson(json, Seed.class);
        long now = System.currentTimeMillis() / 1000;
        LocalDate today = LocalDate.now();
        for (Work w : s.works) {
            w.updated = now - w.updatedDaysAgo * 86400L;
            for (int i = 0; i < w.chapters.size(); i++) {
                w.chapters.get(i).id = String.valueOf(Integer.parseInt(w.id) * 100 + i + 1);
            }
        }
        for (User u : s.users) {
            u.regTime = now - u.regDaysAgo * 86400L;
            for (Hist h : u.history.values()) h.time = now - h.ago * 3600;
            for (Award a : u.awards) a.time = now - a.ago * 3600;
            for (Coupon c : u.coupons) c.start = now - c.startDaysAgo * 86400L;
            for (Map<String, Object> m : u.spend) m.put("uid", u.id);
            List<Map<String, Object>> records = new ArrayList<>(u.spend);
            records.addAll(u.orders);
            for (Map<String, Object> m : records) m.put("optDate", String.valueOf(now - ((Number) m.remove("ago")).longValue() * 3600));
            for (int d : u.loginDaysAgo) u.loginDays.add(today.minusDays(d).toString());
            for (int d : u.signDaysAgo) u.signs.put(today.minusDays(d).toString(), 0);
            int streak = 0;
            String prev = null;
            for (String day : new ArrayList<>(u.signs.keySet())) {
                streak = prev != null && LocalDate.parse(prev).plusDays(1).toString().equals(day) ? streak + 1 : 1;
                u.signs.put(day, s.signGold.get((streak - 1) % s.signGold.size()));
                prev = day;
            }
        }
        Map<String, String> authors = new HashMap<>();
        for (Comment c : s.comments) {
            c.time = now - c.ago * 3600;
            authors.put(c.id, c.uid);
        }
        for (Comment c : s.comments) {
            if (!c.parent.isEmpty() && c.to == null) c.to = authors.get(c.parent);
        }
        for (int i = 0; i < s.presentRecords.size(); i++) {
            PresentRecord r = s.presentRecords.get(i);
            r.id = String.valueOf(i + 1);
            r.time = now - r.ago * 3600;
        }
        return s;
    }
}
