// Plain stand-ins of the outside services the app calls, not rebuilt: WeChat sign-in (token and user info keyed by the code a test passes), WeChat Pay's unified order (unpaid until a test marks it paid), the Cloopen voice-code and message provider and the web mall (a page naming itself and the signed-in user).
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Outside {
    private static final Pattern XML_FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL);

    private final Store store;
    private final Accounts accounts;
    private final Orders orders;
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> trades = new LinkedHashMap<>();

    Outside(AppServer server, Accounts accounts, Orders orders) {
        store = server.store;
        this.accounts = accounts;
        this.orders = orders;
        server.route("/sns/oauth2/access_token", this::accessToken);
        server.route("/sns/userinfo", this::userInfo);
        server.route("/pay/unifiedorder", this::unifiedOrder);
        server.route("/2013-12-26/Accounts/[^/]*/Calls/VoiceVerify", this::voiceCode);
        server.route("/2013-12-26/.*", this::cloopen);
        server.route("/|/Home/.*", this::mallPage);
    }

    /** The web mall is not rebuilt: each page the app opens (always with a session key) names itself and the key's user. */
    private String mallPage(AppServer.Request request) {
        if (request.param("sessionkey") == null) {
            return null;
        }
        Map<String, Object> user = store.find("users", "redis_session_id", Store.str(request.param("sessionkey")));
        return AppServer.page("商城 " + request.path, "<p>商城未重建，此页为替身。</p><p>用户："
                + (user == null ? "未登录" : user.get("u_realname") + " (" + user.get("u_mobile") + ")") + "</p>");
    }

    /** The sign-in code stands for one WeChat user: openid and unionid are made from it. */
    private String accessToken(AppServer.Request request) {
        String code = request.param("code");
        if (Store.blank(code)) {
            return Store.json(Store.row("errcode", 40029, "errmsg", "invalid code"));
        }
        // WeChat lets each code be used only once and also checks appid, secret and grant_type.
        // Here none of those is read, and the same code may be sent again: each time it gets a new
        // token but the same openid and unionid.
        String token = "token-" + store.nextId();
        tokens.put(token, "openid-" + code);
        return Store.json(Store.row("access_token", token, "expires_in", 7200, "refresh_token", "refresh-" + token,
                "openid", "openid-" + code, "scope", "snsapi_userinfo", "unionid", "unionid-" + code));
    }

    private String userInfo(AppServer.Request request) {
        String openId = tokens.get(Store.str(request.param("access_token")));
        if (openId == null || !openId.equals(request.param("openid"))) {
            return Store.json(Store.row("errcode", 40001, "errmsg", "invalid credential"));
        }
        String code = openId.substring("openid-".length());
        // WeChat returns the user's own nickname, sex, place and avatar. Here every user gets sex
        // 2, empty place and avatar fields, and a nickname made from the code.
        return Store.json(Store.row("openid", openId, "nickname", "WeChat " + code, "sex", 2, "province", "",
                "city", "", "country", "CN", "headimgurl", "", "privilege", new String[0], "unionid", "unionid-" + code));
    }

    /** Takes the order and hands back a prepay id; the trade stays unpaid. */
    private String unifiedOrder(AppServer.Request request) {
        Map<String, String> order = new LinkedHashMap<>();
        Matcher field = XML_FIELD.matcher(request.text());
        while (field.find()) {
            order.put(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
        }
        // WeChat Pay also checks the request's appid, mch_id and sign, and its reply carries a
        // sign and nonce_str. Here only out_trade_no and a positive total_fee are checked, the
        // reply has no sign, and its trade_type is always APP.
        if (Store.blank(order.get("out_trade_no")) || Store.amount(order.get("total_fee")) <= 0) {
            return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[invalid order]]></return_msg></xml>";
        }
        String prepayId = "wx" + store.nextId();
        order.put("prepay_id", prepayId);
        order.put("paid", "false");
        trades.put(order.get("out_trade_no"), order);
        return "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>"
                + "<prepay_id><![CDATA[" + prepayId + "]]></prepay_id><trade_type><![CDATA[APP]]></trade_type></xml>";
    }

    String lastTrade() {
        String last = null;
        for (String tradeNo : trades.keySet()) {
            last = tradeNo;
        }
        return last;
    }

    void markPaid(String tradeNo) {
        Map<String, String> trade = trades.get(tradeNo);
        if (trade == null || "true".equals(trade.get("paid"))) {
            throw new IllegalArgumentException("no unpaid trade " + tradeNo);
        }
        trade.put("paid", "true");
        Map<String, Object> extra = Store.blank(trade.get("attach")) ? new LinkedHashMap<>() : Store.parse(trade.get("attach"));
        orders.paid(extra, Store.amount(trade.get("total_fee")), tradeNo);
    }

    /** Cloopen's text messages and callbacks: printed, then accepted. */
    private String cloopen(AppServer.Request request) {
        System.out.println("[server] cloopen " + request.path + ": " + request.text());
        return Store.json(Store.row("statusCode", "000000"));
    }

    /** Cloopen's voice code: the code is "called" to the phone, that is, printed. */
    private String voiceCode(AppServer.Request request) {
        Map<String, Object> message = Store.parse(request.text());
        if (message == null || Store.blank(message.get("to")) || Store.blank(message.get("verifyCode"))) {
            return Store.json(Store.row("statusCode", "160008", "statusMsg", "invalid request"));
        }
        accounts.sendCode("voice", Store.str(message.get("to")), Store.str(message.get("verifyCode")));
        return Store.json(Store.row("statusCode", "000000", "VoiceVerify",
                Store.row("callSid", "call-" + store.nextId(), "dateCreated", Store.now())));
    }
}
