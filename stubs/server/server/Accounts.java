// Accounts of the replacement server: registration, password and WeChat login, SMS codes (printed to stdout), profiles, member cards and sessions.
package server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Accounts {
    private final Store store;
    private final Map<String, String> sentCodes = new HashMap<>();

    Accounts(AppServer server) {
        store = server.store;
        Rpc rpc = server.rpc;
        rpc.on("/app/composition", "registerAccont", this::register);
        rpc.on("/app/account", "login", this::login);
        rpc.on("/app/account", "loginWX", this::loginWx);
        rpc.on("/app/account", "bindWX", this::bindWx);
        rpc.on("/app/account", "updateWxunionID", this::unbindWx);
        rpc.on("/app/account", "checkUnique", this::checkUnique);
        rpc.on("/app/account", "modifyPwd", this::modifyPassword);
        rpc.on("/app/account", "updateSession", this::updateSession);
        rpc.on("/app/accountinfo", "accountInfoUpdate", this::updateInfo);
        rpc.on("/default/commumication", "newsendSMS", this::sendSms);
        rpc.on("/app/composition", "bindCard", this::bindCard);
        rpc.on("/app/cardmanager", "searchResultSet", this::listCards);
        server.route("/webservices/updategroup\\.php", this::upgradeGroup);
        server.route("/api/wechat/reg", this::linkWechat);
        server.route("/sysplan/headfile", request -> uploadAvatar(server, request));
    }

    Map<String, Object> user(String uid) {
        return store.find("users", "u_id", uid);
    }

    Map<String, Object> userByPhone(String phone) {
        return store.find("users", "u_mobile", phone);
    }

    private Map<String, Object> userByPhoneOrId(String account) {
        Map<String, Object> user = userByPhone(account);
        return user != null ? user : user(account);
    }

    String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    /** Sends a code: this server's user reads it here, a test through AppServer.sentCode. */
    void sendCode(String channel, String phone, String code) {
        sentCodes.put(phone, code);
        System.out.println("[server] " + channel + " code for " + phone + ": " + code);
    }

    private String register(Rpc.Args args) {
        String phone = args.s(0);
        if (Store.blank(phone)) {
            return Store.fail(Store.FAILED, "手机号不能为空");
        }
        if (userByPhone(phone) != null) {
            return Store.fail(Store.FAILED, "该手机号已注册");
        }
        String uid = store.nextId();
        Map<String, Object> user = Store.row("u_id", uid, "u_mobile", phone, "u_realname", "", "u_level", "0",
                "u_paypoints", "0", "u_voip_account", "voip" + uid,
                "u_clound_account", "sub" + uid, "u_clound_password", "token" + uid, "u_reg_datetime", Store.now());
        user.putAll(args.map(1));
        user.putAll(args.map(2));
        user.put("u_id", uid);
        user.put("redis_session_id", UUID.randomUUID().toString());
        store.insert("users", user);
        return Store.ok(Store.visible(user));
    }

    private String login(Rpc.Args args) {
        Map<String, Object> user = userByPhone(args.s(0));
        if (user == null || !args.s(1).equals(Store.str(user.get("u_password")))) {
            return Store.fail(Store.FAILED, "用户名或密码错误");
        }
        user.put("redis_session_id", UUID.randomUUID().toString());
        return Store.ok(Store.visible(user));
    }

    private String loginWx(Rpc.Args args) {
        Map<String, Object> user = Store.blank(args.s(0)) ? null : store.find("users", "wxunionid", args.s(0));
        if (user == null) {
            // 201: this WeChat account is bound to no user yet.
            return Store.fail(201, "微信账号未绑定");
        }
        user.put("redis_session_id", UUID.randomUUID().toString());
        return Store.ok(Store.visible(user));
    }

    private String bindWx(Rpc.Args args) {
        Map<String, Object> user = userByPhone(args.s(0));
        if (user == null) {
            return Store.fail(Store.FAILED, "该手机号未注册");
        }
        Map<String, Object> other = store.find("users", "wxunionid", args.s(2));
        if (other != null && other != user) {
            return Store.fail(604, "该微信已绑定其他账号");
        }
        user.put("wxunionid", args.s(2));
        return Store.ok(null);
    }

    /** The app's WeChat unbind: it names the account by phone (or id) and sends its user id as the union id. */
    private String unbindWx(Rpc.Args args) {
        Map<String, Object> user = userByPhoneOrId(args.s(0));
        if (user == null) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        user.remove("wxunionid");
        return Store.ok(null);
    }

    /** 601: the phone is free (registration goes on); 201: it is registered (a password can be reset). */
    private String checkUnique(Rpc.Args args) {
        return userByPhone(args.s(0)) == null ? Store.ok(null) : Store.fail(201, "该手机号已注册");
    }

    private String modifyPassword(Rpc.Args args) {
        Map<String, Object> user = userByPhone(args.s(0));
        if (user == null) {
            return Store.fail(Store.FAILED, "该手机号未注册");
        }
        user.put("u_password", args.s(1));
        return Store.ok(null);
    }

    private String updateSession(Rpc.Args args) {
        Map<String, Object> user = user(args.s(0));
        if (user == null) {
            user = store.find("users", "redis_session_id", args.s(0));
        }
        if (user == null) {
            return Store.fail(Store.FAILED, "会话无效");
        }
        user.put("u_last_active", Store.now());
        return Store.ok(null);
    }

    private String updateInfo(Rpc.Args args) {
        Map<String, Object> user = user(args.s(0));
        if (user == null) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        for (Map.Entry<String, Object> value : args.map(1).entrySet()) {
            if (!value.getKey().isEmpty() && !"u_id".equals(value.getKey())) {
                user.put(value.getKey(), Store.str(value.getValue()));
            }
        }
        return Store.ok(null);
    }

    /** newsendSMS(phone, replacement..., ip, type): the first replacement value is the code. */
    private String sendSms(Rpc.Args args) {
        List<Object> replacement = args.flat(1, args.size() - 2);
        if (Store.blank(args.s(0)) || replacement.isEmpty()) {
            return Store.json(Store.row("errkey", 0, "sys_content", "短信发送失败"));
        }
        sendCode("SMS", args.s(0), Store.str(replacement.get(0)));
        return Store.json(Store.row("errkey", 1, "sys_content", "验证码已发送"));
    }

    private String bindCard(Rpc.Args args) {
        Map<String, Object> card = store.find("cards", "CardNum", args.s(0));
        if (card == null) {
            return Store.fail(603, "卡号不存在");
        }
        if (!Store.blank(card.get("BindUserID")) && !args.s(1).equals(card.get("BindUserID"))) {
            return Store.fail(604, "该卡已被绑定");
        }
        if (user(args.s(1)) == null) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        if (!Store.blank(card.get("HolderPhone"))) {
            // 2: the card's holder confirms first; the app's OK asks for a code (upgradeGroup).
            return Store.fail(2, "该卡需持卡人确认后才能绑定，是否向持卡人手机发送验证码？");
        }
        card.put("BindUserID", args.s(1));
        card.put("BindDate", Store.now());
        // The card's doctor becomes the user's first doctor.
        if (!Store.blank(card.get("DoctorID"))) {
            Contacts.relate(store, args.s(1), Store.str(card.get("DoctorID")), "firstdoctor");
        }
        return Store.ok(null);
    }

    /** Cards bound to a user, asked by {BindUserID} or by the user id itself; a user with none gets her row, its CardNum blank (unbound). */
    private String listCards(Rpc.Args args) {
        Map<String, Object> params = args.firstMap();
        String uid = params.isEmpty() ? args.s(0) : Store.str(params.get("BindUserID"));
        List<Map<String, Object>> cards = store.select("cards", card -> !uid.isEmpty() && uid.equals(card.get("BindUserID")));
        if (cards.isEmpty() && user(uid) != null) {
            cards.add(Store.row("BindUserID", uid, "CardNum", ""));
        }
        return Store.ok(Store.page(cards, args.n(1, 1), args.n(2, 10)));
    }

    /**
     * The member group follows the card the user holds. The app calls it as requestVerifyCode after
     * bindCard's 2: a card that needs its holder's confirmation sends the holder a code instead.
     */
    private String upgradeGroup(AppServer.Request request) {
        Map<String, Object> user = userByPhone(request.param("myphone"));
        Map<String, Object> card = store.find("cards", "CardNum", request.param("cardnum"));
        if (user == null || card == null) {
            return Store.fail(Store.FAILED, user == null ? "该手机号未注册" : "卡号不存在");
        }
        if (!Store.blank(card.get("HolderPhone"))) {
            sendCode("SMS", Store.str(card.get("HolderPhone")), String.format("%06d", new Random().nextInt(1000000)));
            return Store.result(Store.OK, "验证码已发送至持卡人手机，持卡人确认后即可绑定", null);
        }
        user.put("u_level", Store.str(card.get("level")));
        user.put("groupName", Store.str(card.get("groupName")));
        return Store.ok(null);
    }

    /** Links a WeChat union id and an account (phone or user id), as the app's WeChat service does. */
    private String linkWechat(AppServer.Request request) {
        String unionId = Store.str(request.param("unionID"));
        String account = Store.str(request.param("phone"));
        Map<String, Object> user = userByPhoneOrId(account);
        if (user == null) {
            // The app sends the two the other way round as well.
            String swapped = unionId;
            unionId = account;
            user = userByPhoneOrId(swapped);
        }
        if (user == null || Store.blank(unionId)) {
            return Store.fail(Store.FAILED, "用户不存在");
        }
        user.put("wxunionid", unionId);
        return Store.ok(null);
    }

    private String uploadAvatar(AppServer server, AppServer.Request request) {
        Map<String, Object> user = user(request.param("u_id"));
        List<AppServer.Part> files = request.files();
        if (user == null || files.isEmpty()) {
            return Store.fail(Store.FAILED, user == null ? "用户不存在" : "没有文件");
        }
        // The app joins the avatar's folder (u_img_url) and its file name.
        user.put("u_img_url", server.saveFile("head/" + store.nextId(), files.get(0)).replaceFirst("/[^/]*$", ""));
        user.put("u_img_filename", files.get(0).filename);
        return Store.ok(Store.visible(user));
    }
}
