// Contacts of the replacement server: the relations between users and their doctors (subscribe, unsubscribe, list, count, look up).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Contacts {
    private final Store store;

    Contacts(AppServer server) {
        store = server.store;
        Rpc rpc = server.rpc;
        rpc.on("/app/composition", "getFriendsByID", this::friends);
        rpc.on("/app/accountrelation", "getCountX", args -> Store.ok(Store.row("count", relations(args.firstMap(), args.s(0)).size())));
        rpc.on("/app/accountrelation", "subscribe", this::subscribe);
        rpc.on("/app/accountrelation", "unsubscribed", this::unsubscribe);
        rpc.on("/app/composition", "checkUser", this::checkUser);
    }

    /** Adds (or regroups) the relation of a user to a doctor. */
    static Map<String, Object> relate(Store store, String uid, String doctorId, String group) {
        for (Map<String, Object> relation : store.table("relations")) {
            if (uid.equals(relation.get("main_uid")) && doctorId.equals(relation.get("sub_uid"))) {
                relation.put("groupname", group);
                return relation;
            }
        }
        return store.insert("relations", Store.row("main_uid", uid, "sub_uid", doctorId, "groupname", group,
                "states", "3", "relaction_status", "3", "createtime", Store.now()));
    }

    /** Relations matching a where map (main_uid, sub_uid, groupname, states), or all of a user. */
    private List<Map<String, Object>> relations(Map<String, Object> where, String uid) {
        Map<String, Object> filter = new LinkedHashMap<>(where);
        filter.putIfAbsent("main_uid", uid);
        return store.select("relations", relation -> Store.matches(relation, filter));
    }

    private Map<String, Object> joined(Map<String, Object> relation) {
        Map<String, Object> doctor = store.find("doctors", "u_id", Store.str(relation.get("sub_uid")));
        Map<String, Object> row = new LinkedHashMap<>(doctor == null ? Store.row("u_id", relation.get("sub_uid")) : doctor);
        row.put("groupname", relation.get("groupname"));
        row.put("states", relation.get("states"));
        row.put("relaction_status", relation.get("relaction_status"));
        row.put("sub_uid", relation.get("sub_uid"));
        row.put("createtime", relation.get("createtime"));
        return row;
    }

    /** getFriendsByID(uid, where[, page, pageSize]); the booking screens pass a group name first. */
    private String friends(Rpc.Args args) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> relation : relations(args.map(1), args.s(0))) {
            rows.add(joined(relation));
        }
        return Store.ok(args.size() > 3 ? Store.page(rows, args.n(2, 1), args.n(3, 10)) : rows);
    }

    private String subscribe(Rpc.Args args) {
        if (store.find("doctors", "u_id", args.s(1)) == null) {
            return Store.fail(Store.FAILED, "医生不存在");
        }
        Map<String, Object> params = args.map(2);
        Map<String, Object> relation = relate(store, args.s(0), args.s(1), "doctor");
        Object groups = params.get("groupname");
        if (groups instanceof List && ((List<?>) groups).size() == 2) {
            relation.put("hospital", Store.str(((List<?>) groups).get(0)));
            relation.put("department", Store.str(((List<?>) groups).get(1)));
        }
        Object states = params.get("states");
        if (states instanceof List && ((List<?>) states).size() == 2) {
            relation.put("states", Store.str(((List<?>) states).get(0)));
            relation.put("relaction_status", Store.str(((List<?>) states).get(1)));
        }
        return Store.ok(null);
    }

    private String unsubscribe(Rpc.Args args) {
        Map<String, Object> where = args.firstMap();
        List<Map<String, Object>> found = where.isEmpty() ? new ArrayList<>() : relations(where, "");
        if (found.isEmpty()) {
            // 202: there was no such relation, so it is gone already.
            return Store.fail(202, "关系不存在");
        }
        store.table("relations").removeAll(found);
        return Store.ok(null);
    }

    /** A doctor's details; with a second id, the relation between the two is added. */
    private String checkUser(Rpc.Args args) {
        Map<String, Object> doctor = store.find("doctors", "u_id", args.s(0));
        String other = args.s(1);
        if (doctor == null && !other.isEmpty()) {
            doctor = store.find("doctors", "u_id", other);
            other = args.s(0);
        }
        if (doctor == null) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        for (Map<String, Object> relation : relations(Store.row("sub_uid", doctor.get("u_id")), other)) {
            if (!other.isEmpty()) {
                return Store.ok(joined(relation));
            }
        }
        return Store.ok(doctor);
    }
}
