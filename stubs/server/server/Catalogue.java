// Catalogue of the replacement server: doctors, hospitals, departments, areas, visit times, consults, service combos, news (with their article pages) and adverts, listed, searched and paged from data.json.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    private final Store store;

    Catalogue(AppServer server) {
        store = server.store;
        Rpc rpc = server.rpc;
        rpc.on("/app/doctor", "doctorrank", args -> Store.ok(ranked(store.table("doctors"), "m_ranknum")));
        // recommenddate(type, page, pageSize): the doctors of a kind (m_type 9 to 12: weight and nutrition,
        // gestation, pregnancy checks, raising children), or all for type 0.
        rpc.on("/app/doctor", "recommenddate", args -> Store.ok(Store.page(ranked(store.select("doctors",
                doctor -> args.n(0, 0) <= 0 || args.s(0).equals(doctor.get("m_type"))), "m_ranknum"), args.n(1, 1), args.n(2, 10))));
        rpc.on("/app/doctor", "search_val", this::searchDoctors);
        rpc.on("/app/composition", "finalHospitalDeptDesc", args -> Store.ok(Store.page(store.select("doctors",
                doctor -> in(doctor, args.s(0), "did", "m_dname")), args.n(1, 1), args.n(2, 10))));
        rpc.on("/app/composition", "hospitalDeptDesc", args -> Store.ok(Store.page(store.select("doctors",
                doctor -> in(doctor, args.s(0), "hid", "m_hname") && in(doctor, args.s(1), "did", "m_dname")), args.n(2, 1), args.n(3, 10))));
        rpc.on("/app/composition", "hospitalDeptCount", this::departments);
        rpc.on("/app/doctortimepart", "searchAppointment", args -> Store.ok(timeparts(args.s(0), args.s(1), args.s(2))));
        rpc.on("/common/area", "getProvinces", args -> Store.ok(store.select("areas", area -> "0".equals(area.get("FID")))));
        rpc.on("/common/area", "getCitys", args -> Store.ok(store.select("areas", area -> args.s(0).equals(area.get("FID")))));
        rpc.on("/common/hospital", "hospitalrank", args -> Store.ok(Store.page(ranked(store.table("hospitals"), "ranknum"), 1, args.n(0, 10))));
        rpc.on("/common/hospital", "getList", args -> Store.ok(store.select("hospitals",
                hospital -> (args.s(0).isEmpty() || in(hospital, args.s(0), "pid", "province"))
                        && (args.s(1).isEmpty() || in(hospital, args.s(1), "cid", "city")))));
        rpc.on("/app/subscribe", "searchDt", this::consults);
        rpc.on("/app/departmentvip", "getVipSetClassList", args -> Store.ok(store.table("vipClasses")));
        rpc.on("/app/departmentvip", "recommendVipset", args -> Store.ok(Store.page(store.select("vipSets",
                set -> "1".equals(set.get("recommend"))), args.n(0, 1), args.n(1, 10))));
        rpc.on("/app/departmentvip", "getSubItemListByVipSetId", args -> Store.ok(store.select("vipSubItems",
                item -> args.s(0).equals(item.get("vipset_id")))));
        rpc.on("/app/departmentvip", "getVipSetListByHospitalId", args -> Store.ok(Store.page(store.select("vipSets",
                set -> args.s(0).equals(set.get("mh_id"))), args.n(1, 1), 10)));
        rpc.on("/app/departmentvip", "getVipSetListByClassId", args -> Store.ok(Store.page(store.select("vipSets",
                set -> args.s(0).equals(set.get("vipset_class")) && (args.n(1, -1) < 0 || args.s(1).equals(set.get("is_sale")))),
                args.n(2, 1), args.n(3, 10))));
        rpc.on("/app/topic", "getnewslist", args -> Store.ok(Store.page(ranked(store.table("news"), "-publishTime"), args.n(0, 1), args.n(1, 10))));
        rpc.on("/mamimall/advertisement", "getAppAd", args -> Store.ok(store.select("adverts", ad -> args.s(0).equals(ad.get("attrId")))));
        rpc.on("/app/video", "listVideoTypes", args -> Store.ok(store.table("videoTypes")));
        // listVideos(filters, page, pageSize): the app's filter list is ["all"] or [{"videotype": type}].
        rpc.on("/app/video", "listVideos", args -> Store.ok(Store.page(ranked(store.select("videos",
                video -> args.map(0).isEmpty() || Store.str(args.map(0).get("videotype")).equals(video.get("vt_id"))), "-publish_date"), args.n(1, 1), args.n(2, 10))));
        rpc.on("/app/vip", "listVipPrivilege", args -> Store.ok(store.table("vipPrivileges")));
        rpc.on("/app/vip", "listVipPrice", args -> Store.ok(store.table("vipPrices")));
        server.route("/news/[^/]+\\.html", this::article);
    }

    /** The page of an article the news list names (its urlContent): title and content as plain HTML. */
    private String article(AppServer.Request request) {
        Map<String, Object> news = store.find("news", "urlContent", request.path);
        return news == null ? null : AppServer.page(Store.str(news.get("title")), "<p>" + news.get("content") + "</p>");
    }

    Map<String, Object> doctor(String uid) {
        return store.find("doctors", "u_id", uid);
    }

    Map<String, Object> vipSet(String id) {
        return store.find("vipSets", "Id", id);
    }

    /** The visit time a dtp_id names (doctor-yyyyMMdd-HHmm), or a consult of that id. */
    Map<String, Object> timepart(String dtpId) {
        String[] parts = dtpId.split("-");
        if (parts.length == 3) {
            for (Map<String, Object> slot : timeparts(parts[0], parts[1], parts[1])) {
                if (dtpId.equals(slot.get("dtp_id"))) {
                    return slot;
                }
            }
        }
        return store.find("consults", "dtp_id", dtpId);
    }

    private static boolean in(Map<String, Object> row, String value, String... keys) {
        for (String key : keys) {
            if (value.equals(Store.str(row.get(key)))) {
                return true;
            }
        }
        return false;
    }

    /** Rows ordered by a numeric key, or by a text key descending when it starts with "-". */
    private static List<Map<String, Object>> ranked(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        if (key.startsWith("-")) {
            sorted.sort(Comparator.comparing((Map<String, Object> row) -> Store.str(row.get(key.substring(1)))).reversed());
        } else {
            sorted.sort(Comparator.comparingInt(row -> Store.number(row.get(key), Integer.MAX_VALUE)));
        }
        return sorted;
    }

    private String searchDoctors(Rpc.Args args) {
        String keyword = args.s(0).trim();
        List<Map<String, Object>> found = store.select("doctors", doctor -> {
            for (String key : new String[]{"m_doctorname", "m_hname", "m_dname", "m_goodAt", "m_technicalname"}) {
                if (Store.str(doctor.get(key)).contains(keyword)) {
                    return true;
                }
            }
            return false;
        });
        return Store.ok(Store.page(ranked(found, "m_ranknum"), args.n(2, 1), args.n(3, 10)));
    }

    /** A hospital's departments (the hospital by id, or by name) with the number of its doctors in each. */
    private String departments(Rpc.Args args) {
        List<Map<String, Object>> departs = new ArrayList<>();
        for (Map<String, Object> depart : store.table("departments")) {
            int count = store.select("doctors", doctor -> (args.s(0).equals(doctor.get("hid")) || args.s(1).equals(doctor.get("m_hname")))
                    && depart.get("id").equals(doctor.get("did"))).size();
            if (count > 0) {
                departs.add(Store.row("id", depart.get("id"), "e_name", depart.get("e_name"), "count", String.valueOf(count)));
            }
        }
        return Store.ok(departs);
    }

    /** Visit times of a doctor from one date-time to another day, laid out from the weekly schedules in data.json. */
    List<Map<String, Object>> timeparts(String doctorId, String from, String to) {
        List<Map<String, Object>> slots = new ArrayList<>();
        Date start = Store.date(from);
        Date end = Store.date(to);
        if (start == null || end == null) {
            return slots;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Store.date(day.format(start)));
        List<Map<String, Object>> schedules = store.select("schedules", row -> doctorId.equals(row.get("u_id")));
        String earliest = Store.format(start);
        while (!calendar.getTime().after(end)) {
            int weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            String date = day.format(calendar.getTime());
            for (Map<String, Object> schedule : schedules) {
                String begin = date + " " + schedule.get("start") + ":00";
                if (Store.number(schedule.get("weekday"), 0) == weekday && begin.compareTo(earliest) >= 0) {
                    String dtpId = doctorId + "-" + date.replace("-", "") + "-" + Store.str(schedule.get("start")).replace(":", "");
                    boolean booked = store.find("diagnoses", "dtp_id", dtpId) != null;
                    slots.add(Store.row("dtp_id", dtpId, "u_id", doctorId, "vis_startdatetime", begin,
                            "vis_enddatetime", date + " " + schedule.get("end") + ":00", "is_buy", booked ? "1" : "0",
                            "is_status", "1", "paypoint", schedule.get("paypoint"), "createdatetime", date + " 00:00:00"));
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return slots;
    }

    /** Consults (free, custom and ordinary) of a kind, and of a check state when given. */
    private String consults(Rpc.Args args) {
        Map<String, Object> params = args.firstMap();
        String kind = Store.str(params.get("dtp_class"));
        String check = Store.str(params.get("is_check"));
        return Store.ok(store.select("consults", consult -> (kind.isEmpty() || kind.equals(consult.get("dtp_class")))
                && (check.isEmpty() || check.equals(consult.get("is_check")))));
    }
}
