// Part of the gateway stand-in: the users' mailing addresses.
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Addresses {
    private static final String[] FIELDS = {"shr", "sjhm", "jtdz", "shdw", "isdefault"};
    /** Addresses by uuidxh: the owner's userid, FIELDS, region codes (shen, shi, qx) and names (shenmc ...). */
    private final Map<String, JSONObject> addresses = new LinkedHashMap<>();

    Addresses(Gateway gateway) {
        gateway.on("sqypt.dkfpsq.getYjDz", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject address : addresses.values()) {
                if (address.get("userid").equals(r.userId)) {
                    JSONObject item = address.clone();
                    for (String level : Profiles.LEVELS) {
                        item.put(level, address.get(level + "mc"));
                    }
                    list.add(item);
                }
            }
            return new JSONObject().fluentPut("dzList", list);
        });
        gateway.on("sqypt.dkfpsq.saveYjdz", r -> {
            JSONObject address = new JSONObject().fluentPut("uuidxh", gateway.newCode(32)).fluentPut("userid", Profiles.user(r).get("userId"));
            addresses.put(address.getString("uuidxh"), address);
            return fill(address, r.content);
        });
        gateway.on("sqypt.dkfpsq.updateYjdz", r -> fill(find(r), r.content));
        gateway.on("sqypt.dkfpsq.queryYjdz", r -> new JSONArray().fluentAdd(find(r)));
        gateway.on("sqypt.dkfpsq.delYjdz", r -> {
            addresses.remove(find(r).getString("uuidxh"));
            return "true";
        });
    }

    private JSONObject find(Gateway.Request r) throws Gateway.Refusal {
        JSONObject address = addresses.get(r.content.getString("uuidxh"));
        if (address == null || !address.get("userid").equals(r.userId)) {
            throw new Gateway.Refusal("01", "地址不存在");
        }
        return address;
    }

    /** Stores the sent fields; a new default clears the owner's old one. Returns the AddAdsBean content. */
    private JSONObject fill(JSONObject address, JSONObject content) {
        if ("true".equals(content.getString("isdefault"))) {
            for (JSONObject other : addresses.values()) {
                if (other.get("userid").equals(address.get("userid"))) {
                    other.put("isdefault", "false");
                }
            }
        }
        for (String field : FIELDS) {
            address.put(field, content.get(field));
        }
        for (String level : Profiles.LEVELS) {
            address.put(level, content.get(level));
            address.put(level + "mc", Accounts.name(content.getString(level)));
        }
        return new JSONObject().fluentPut("uuidxh", address.get("uuidxh"));
    }
}
