// Part of the gateway stand-in: app start (version, seller, invoice kinds), basic info, real-name certification, tax halls.
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class Profiles {
    static final String[] LEVELS = {"shen", "shi", "qx"};
    private static final JSONArray HALLS = Gateway.data("halls.json");
    private static final JSONArray KINDS = JSON.parseArray("[{lb:'1',mc:'增值税普通发票代开申请'},{lb:'2',mc:'大厅代开发票申请'}]");

    Profiles(Gateway gateway) {
        gateway.on("sqypt.init", r -> {
            JSONObject init = new JSONObject().fluentPut("sjdz", "http://127.0.0.1/taxenterprise.apk");
            String version = r.content.getString("version");
            if (older(version, gateway.minVersion)) {
                Gateway.Refusal refusal = new Gateway.Refusal("02", "当前版本已停用，请升级到" + gateway.version);
                refusal.content = init;
                throw refusal;
            }
            JSONObject user = user(r);
            if (older(version, gateway.version)) {
                init.put("sfqzsj", "0");
            }
            return init.fluentPut("xhfxx", new JSONObject().fluentPut("xm", user.get("xm")).fluentPut("dz", user.get("xhfDz"))
                    .fluentPut("khyh", user.get("xhfkhh")).fluentPut("yhzh", user.get("xfhyhzh")));
        });
        gateway.on("sqypt.dkfpsq.getDkfpLxLb", r -> {
            if (!Accounts.REGIONS.containsKey(r.content.getString("xzqh"))) {
                throw new Gateway.Refusal("01", "该地区暂未开通代开业务");
            }
            return new JSONObject().fluentPut("dkfpLb", KINDS);
        });
        gateway.on("sqypt.jbxx.chaXun", r -> info(user(r)));
        gateway.on("sqypt.jbxx.save", r -> {
            JSONObject user = user(r), c = r.content;
            Accounts.place(user, c.getString("shen"), c.getString("shi"), c.getString("qx"));
            user.put("xm", c.get("xm"));
            user.put("sfzjhm", c.get("sfzjhm"));
            user.put("xhfDz", c.get("xhfDz"));
            user.put("xhfkhh", c.get("xhfKhh"));
            user.put("xfhyhzh", c.get("xhfYhzh"));
            return info(user);
        });
        gateway.on("sqypt.uploadSmxx", r -> {
            JSONObject user = user(r);
            user.put("smxx", r.content);
            user.put("sfysmrz", "true");
            return "true";
        });
        gateway.on("sqypt.dkfpsq.getYYDT", r -> {
            int size = r.content.getIntValue("pageSize"), from = Math.min((r.content.getIntValue("pageNumber") - 1) * size, HALLS.size());
            return new JSONObject().fluentPut("totalCount", HALLS.size()).fluentPut("yydtwd", HALLS.subList(from, Math.min(from + size, HALLS.size())));
        });
        gateway.on("sqypt.mrdtsz", r -> {
            user(r).put("mrdt", r.content.get("mrdt"));
            return "true";
        });
    }

    static JSONObject user(Gateway.Request r) throws Gateway.Refusal {
        if (r.user == null) {
            throw new Gateway.Refusal("01", "用户不存在，请重新登录");
        }
        return r.user;
    }

    /** The InfoBean content: region codes (shen, shi, qx) and names (shenmc ...), name, ID number, address and bank. */
    private static JSONObject info(JSONObject user) {
        JSONObject info = new JSONObject();
        for (String level : LEVELS) {
            info.put(level, user.get(level + "Xzqh"));
            info.put(level + "mc", user.get(level));
        }
        return info.fluentPut("xm", user.get("xm")).fluentPut("sfzjhm", user.get("sfzjhm")).fluentPut("xhfDz", user.get("xhfDz"))
                .fluentPut("xhfKhh", user.get("xhfkhh")).fluentPut("xhfYhzh", user.get("xfhyhzh"));
    }

    /** Whether dotted version a is older than b. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }
}
