// Part of the gateway stand-in: SMS codes, registering, logging in, and the regions.
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Accounts {
    private static final JSONArray PROVINCES = Gateway.data("regions.json");
    /** Regions by code (xzqhDm); a region's subregions are under xj. */
    static final Map<String, JSONObject> REGIONS = new HashMap<>();

    static {
        index(PROVINCES);
    }

    /** Phones registered but not logged in yet: their first login (ZcFlag "true") needs no code. */
    private final Set<String> registered = new HashSet<>();

    Accounts(Gateway gateway) {
        gateway.on("sqypt.getLoginYzm", r -> {
            gateway.sendSms(gateway.userWhere("sjhm", r.content.getString("sjhm"), "01", "该手机号未注册").getString("sjhm"));
            return new JSONObject();
        });
        gateway.on("sqypt.getZcYzm", r -> {
            String phone = r.content.getString("sjhm");
            if (known(gateway, phone)) {
                throw new Gateway.Refusal("01", "该手机号已注册");
            }
            gateway.sendSms(phone);
            return new JSONObject();
        });
        gateway.on("sqypt.zc", r -> {
            JSONObject c = r.content;
            String phone = c.getString("sjhm");
            if (known(gateway, phone)) {
                throw new Gateway.Refusal("01", "该手机号已注册");
            }
            if (!smsMatches(gateway, phone, c.getString("sjyzm"))) {
                throw new Gateway.Refusal("01", "验证码错误");
            }
            gateway.smsCodes.remove(phone);
            JSONObject user = gateway.addUser(phone, c.getString("password"), c.getString("xm"), c.getString("sfzjhm"));
            place(user, c.getString("shen"), c.getString("shi"), c.getString("qx"));
            user.put("yqm", c.getString("yqm"));
            registered.add(phone);
            return new JSONObject().fluentPut("userId", user.getString("userId"));
        });
        gateway.on("sqypt.login", r -> {
            String phone = r.content.getString("sjhm"), code = r.content.getString("sjyzm");
            JSONObject user = gateway.userWhere("sjhm", phone, "01", "该手机号未注册");
            if ("true".equals(r.content.getString("ZcFlag")) ? !registered.contains(phone)
                    : code == null || code.isEmpty() || !code.equals(user.getString("mm")) && !smsMatches(gateway, phone, code)) {
                throw new Gateway.Refusal("01", "验证码或密码错误");
            }
            registered.remove(phone);
            gateway.smsCodes.remove(phone);
            return gateway.login(user);
        });
        for (String zc : new String[] {"", "Zc"}) {
            gateway.on("sqypt.getShen" + zc, r -> regions(PROVINCES));
            gateway.on("sqypt.getShi" + zc, r -> regions(subregions(r.content.getString("xzqh_shen"))));
            gateway.on("sqypt.getQx" + zc, r -> regions(subregions(r.content.getString("xzqh_shi"))));
        }
    }

    /** Sets a user's region: codes in shenXzqh, shiXzqh, qxXzqh and names in shen, shi, qx. */
    public static void place(JSONObject user, String shen, String shi, String qx) {
        user.put("shenXzqh", shen);
        user.put("shiXzqh", shi);
        user.put("qxXzqh", qx);
        user.put("shen", name(shen));
        user.put("shi", name(shi));
        user.put("qx", name(qx));
    }

    /** A region's name, or "" for no region (a municipality's city). */
    static String name(String code) {
        JSONObject region = REGIONS.get(code);
        return region == null ? "" : region.getString("xzqhMc");
    }

    private static boolean known(Gateway gateway, String phone) {
        return gateway.users.values().stream().anyMatch(user -> user.getString("sjhm").equals(phone));
    }

    private static boolean smsMatches(Gateway gateway, String phone, String code) {
        return code != null && code.equals(gateway.smsCodes.get(phone));
    }

    private static JSONArray subregions(String code) throws Gateway.Refusal {
        JSONObject region = REGIONS.get(code);
        if (region == null) {
            throw new Gateway.Refusal("01", "没有该地区");
        }
        return region.containsKey("xj") ? region.getJSONArray("xj") : new JSONArray();
    }

    /** The AddressBean content: {data: [{xzqhDm, xzqhMc, sfszxs}]}. */
    private static JSONObject regions(JSONArray list) {
        JSONArray data = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject region = list.getJSONObject(i).clone();
            region.remove("xj");
            data.add(region);
        }
        return new JSONObject().fluentPut("data", data);
    }

    private static void index(JSONArray list) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject region = list.getJSONObject(i);
            REGIONS.put(region.getString("xzqhDm"), region);
            if (region.containsKey("xj")) {
                index(region.getJSONArray("xj"));
            }
        }
    }
}
