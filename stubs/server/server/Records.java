// Records of the replacement server: pregnancy check records, photo albums, baby profiles and the files uploaded with them.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Records {
    private final AppServer server;
    private final Store store;

    Records(AppServer server) {
        this.server = server;
        store = server.store;
        Rpc rpc = server.rpc;
        rpc.on("/app/Pregnancytest", "getaAllWeeklyCheck", args -> Store.ok(checks(args.s(0))));
        rpc.on("/app/Pregnancytest", "getX", this::check);
        rpc.on("/app/Pregnancytest", "saveOrUpdateX", this::saveCheck);
        server.route("/app/pregnancytest/upload", this::uploadCheckFiles);
        rpc.on("/sysplan/albumfile/album", "getX", this::albums);
        rpc.on("/sysplan/albumfile/album", "delX", this::deleteAlbums);
        server.route("/sysplan/albumfile", this::uploadAlbum);
        rpc.on("/app/user", "listBabyByID", args -> Store.ok(store.select("babies", baby -> args.s(0).equals(baby.get("u_id")))));
        server.route("/sysplan/headfile/saveOrUpdateBaby", this::saveBaby);
        server.route("/sysplan/headfile/uploadBabyImg", this::uploadBabyImage);
    }

    private List<Map<String, Object>> checks(String uid) {
        List<Map<String, Object>> rows = store.select("checks", check -> uid.equals(check.get("uid")));
        rows.sort(Comparator.comparingInt(check -> Store.number(check.get("time"), 0)));
        return rows;
    }

    /** The user's check numbered time, or null. */
    private Map<String, Object> check(String uid, int time) {
        for (Map<String, Object> check : checks(uid)) {
            if (time == Store.number(check.get("time"), 0)) {
                return check;
            }
        }
        return null;
    }

    private String check(Rpc.Args args) {
        Map<String, Object> check = check(args.s(0), args.n(1, 0));
        return check == null ? Store.fail(Store.FAILED, "暂无记录") : Store.ok(check);
    }

    /** saveOrUpdateX(uid, time, data): data is the record of the check numbered time, as the app wrote it. */
    private String saveCheck(Rpc.Args args) {
        if (Store.blank(args.s(0))) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        Map<String, Object> check = check(args.s(0), args.n(1, 0));
        if (check == null) {
            check = store.insert("checks", Store.row("uid", args.s(0), "time", args.n(1, 0)));
        }
        check.put("record", args.s(2));
        check.put("checkTime", Store.now());
        check.put("date", Store.now().substring(0, 10));
        return Store.ok(null);
    }

    private String uploadCheckFiles(AppServer.Request request) {
        List<Map<String, Object>> saved = new ArrayList<>();
        String folder = "check/" + store.nextId();
        for (AppServer.Part file : request.files()) {
            server.saveFile(folder, file);
            saved.add(Store.row("path", "files/" + folder, "filename", file.filename));
        }
        return saved.isEmpty() ? Store.fail(Store.FAILED, "没有文件") : Store.ok(saved);
    }

    /** getX(uid, where, page, pageSize): a user's albums, newest first. */
    private String albums(Rpc.Args args) {
        List<Map<String, Object>> rows = store.select("albums", album -> args.s(0).equals(album.get("u_id")));
        Collections.reverse(rows);
        return Store.ok(Store.page(rows, args.n(2, 1), args.n(3, 10)));
    }

    /** delX(uid, where): removes the user's albums that match every key of where. */
    private String deleteAlbums(Rpc.Args args) {
        Map<String, Object> where = args.map(1);
        List<Map<String, Object>> found = store.select("albums", album -> args.s(0).equals(album.get("u_id")) && Store.matches(album, where));
        if (found.isEmpty()) {
            return Store.fail(Store.FAILED, "相册不存在");
        }
        store.table("albums").removeAll(found);
        return Store.ok(null);
    }

    private String uploadAlbum(AppServer.Request request) {
        String uid = request.param("u_id");
        if (Store.blank(uid) || request.files().isEmpty()) {
            return Store.fail(Store.FAILED, Store.blank(uid) ? "用户不存在" : "没有文件");
        }
        String folder = "album/" + store.nextId();
        StringBuilder names = new StringBuilder();
        for (AppServer.Part file : request.files()) {
            server.saveFile(folder, file);
            names.append(names.length() > 0 ? "|" : "").append(file.filename);
        }
        store.insert("albums", Store.row("u_id", uid, "photo_content", request.param("photo_content"),
                "photo_path", "files/" + folder, "photo_filename", names.toString(), "photo_date", request.param("photo_date"),
                "creatdatetime", Store.now(), "gestational_weeks", request.param("gestational_weeks"), "is_default", "0"));
        return Store.ok(null);
    }

    /** Creates a baby, or updates the one b_id names. */
    private String saveBaby(AppServer.Request request) {
        String uid = request.param("u_id");
        if (Store.blank(uid)) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        Map<String, Object> baby = Store.blank(request.param("b_id")) ? null : store.find("babies", "b_id", request.param("b_id"));
        if (baby == null) {
            baby = store.insert("babies", Store.row("b_id", store.nextId(), "u_id", uid, "creatdatetime", Store.now()));
        } else if (!uid.equals(baby.get("u_id"))) {
            return Store.fail(Store.FAILED, "宝宝不存在");
        }
        for (String key : new String[]{"baby_name", "baby_birthday", "baby_sex", "baby_hight", "baby_weight", "baby_img"}) {
            if (request.param(key) != null) {
                baby.put(key, request.param(key));
            }
        }
        return Store.ok(baby);
    }

    private String uploadBabyImage(AppServer.Request request) {
        List<AppServer.Part> files = request.files();
        if (files.isEmpty()) {
            return Store.fail(Store.FAILED, "没有文件");
        }
        return Store.ok(Store.row("baby_img", server.saveFile("baby/" + store.nextId(), files.get(0))));
    }
}
