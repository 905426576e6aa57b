// Part of the gateway stand-in: invoice applications (online and at a hall), their taxes, payment, parcels, problem reports and deeds.
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class Invoices {
    /** The surcharges levied on the VAT, with their rates. */
    private static final String[][] SURCHARGES = {{"城市维护建设税", "0.07"}, {"教育费附加", "0.03"}, {"地方教育附加", "0.02"}};
    private static final BigDecimal POSTAGE = new BigDecimal("12.00");
    private final Gateway gateway;
    /**
     * Applications by userId, newest first: the saved request content plus id (dksquuid =
     * dksquuidxh = uuidxh), userId, dt (hall), sqrq, jshj, hwlwmc, sqdztDm/sqdztMc, then yjdz, tn,
     * kddh, yccl (problem report).
     */
    public final Map<String, List<JSONObject>> applications = new HashMap<>();
    /** Parcel traces by parcel number. */
    private final Map<String, JSONArray> parcels = new HashMap<>();

    public Invoices(Gateway gateway) {
        this.gateway = gateway;
        gateway.on("sqypt.dkfpsq.sfysmrz", r -> new JSONObject().fluentPut("sfysmrz", String.valueOf(
                "true".equals(r.user.get("sfysmrz")) || mine(r).stream().anyMatch(a -> a.getBooleanValue("dt")))));
        gateway.on("sqypt.dkfpsq.getYbtse", this::tax);
        gateway.on("sqypt.dkfpsq.save", r -> save(r, false));
        gateway.on("sqypt.dkfpsq.dtdk.save", r -> save(r, true));
        for (String prefix : new String[]{"sqypt.dkfpsq.", "sqypt.dkfpsq.dtdk."}) {
            boolean dt = prefix.contains("dtdk");
            gateway.on(prefix + "cx", r -> list(r, dt));
            gateway.on(prefix + "delete", r -> String.valueOf(mine(r).remove(find(r))));
            gateway.on(prefix + "cxMx", this::find);
            gateway.on(prefix + "cxHwmx", r -> new JSONObject().fluentPut("hwmxList", find(r).get("details")));
        }
        gateway.on("sqypt.dkfpsq.setYjdz", r -> {
            find(r).put("yjdz", r.content.getString("uuidxh"));
            return "true";
        });
        gateway.on("sqypt.dkfpsq.payInit", r -> {
            JSONObject a = find(r);
            BigDecimal se = num(a.getString("ybtse")).add(num(a.getString("ybtdsse")));
            return new JSONObject().fluentPut("se", se.toPlainString()).fluentPut("yjje", POSTAGE.toPlainString())
                    .fluentPut("kkje", se.add(POSTAGE).toPlainString());
        });
        gateway.on("sqypt.dkfpsq.doPay", r -> {
            String tn = gateway.newCode(21);
            find(r).put("tn", tn);
            return new JSONObject().fluentPut("tn", tn);
        });
        gateway.on("sqypt.dkfpsq.getKdzt", r -> new JSONObject().fluentPut("traces", parcels.getOrDefault(r.content.getString("kddh"), new JSONArray())));
        gateway.on("sqypt.ycclsqCx", r -> {
            JSONObject a = find(r);
            return a.containsKey("yccl") ? a.get("yccl") : new JSONObject().fluentPut("lxrsjhm", a.get("xsfdh"));
        });
        gateway.on("sqypt.ycclsq", r -> {
            find(r).put("yccl", r.content.fluentPut("ycclzt", "1"));
            return "true";
        });
        gateway.on("sqypt.getYkjFcz", this::deeds);
    }

    /** The tax office has taken the payment of an application. */
    public void pay(String id) {
        synchronized (gateway) {
            state(byId(id), "2", "已申请已扣款");
        }
    }

    /** The tax office posts the invoice of an application as a parcel with this number. */
    public void ship(String id, String kddh) {
        synchronized (gateway) {
            JSONObject a = state(byId(id), "6", "已发件").fluentPut("kddh", kddh).fluentPut("kdgs", "EMS");
            parcels.put(kddh, new JSONArray().fluentAdd(new JSONObject().fluentPut("acceptTime", System.currentTimeMillis())
                    .fluentPut("acceptAddress", gateway.users.get(a.getString("userId")).getOrDefault("shi", ""))
                    .fluentPut("codeDesc", "已收寄").fluentPut("remark", "税务机关已交寄发票")));
        }
    }

    private JSONObject byId(String id) {
        return applications.values().stream().flatMap(List::stream).filter(a -> id.equals(a.get("dksquuid"))).findFirst().get();
    }

    private List<JSONObject> mine(Gateway.Request r) {
        return applications.computeIfAbsent(r.userId, k -> new ArrayList<>());
    }

    private JSONObject find(Gateway.Request r) throws Gateway.Refusal {
        for (JSONObject a : mine(r)) {
            if (a.getString("dksquuid").equals(r.content.getString("dksquuidxh"))) {
                return a;
            }
        }
        throw new Gateway.Refusal("01", "申请单不存在");
    }

    private static JSONObject state(JSONObject a, String code, String name) {
        return a.fluentPut("sqdztDm", code).fluentPut("sqdztMc", name);
    }

    private static BigDecimal num(String amount) {
        return new BigDecimal(amount.replace(",", ""));
    }

    private Object save(Gateway.Request r, boolean dt) {
        String id = gateway.newCode(32);
        StringJoiner names = new StringJoiner("、");
        for (Object o : r.content.getJSONArray("details")) {
            JSONObject line = (JSONObject) o;
            names.add(line.getString("mc"));
            line.fluentPut("hwmc", line.get("mc")).fluentPut("jldw", line.get("dw")).fluentPut("ggxh", line.get("status"))
                    .fluentPut("je", num(line.getString("totalPrice")));
        }
        mine(r).add(0, state(r.content, "1", "已申请未扣款").fluentPut("dksquuid", id).fluentPut("dksquuidxh", id).fluentPut("uuidxh", id)
                .fluentPut("userId", r.userId).fluentPut("dt", dt).fluentPut("sqrq", LocalDate.now().toString())
                .fluentPut("jshj", r.content.get("sjhjxx")).fluentPut("hwlwmc", names.toString()));
        return new JSONObject().fluentPut("dksquuidxh", id);
    }

    private Object list(Gateway.Request r, boolean dt) {
        String status = r.content.getString("sqdzt"), from = r.content.getString("sqrqq"), to = r.content.getString("sqrqz");
        // The screen's filter sends "3" for 已发件, while such applications carry "6".
        String code = "3".equals(status) ? "6" : status;
        return Catalog.page(mine(r).stream().filter(a -> a.getBooleanValue("dt") == dt
                && (code == null || code.equals("0") || code.equals(a.get("sqdztDm")))
                && a.getString("sqrq").compareTo(from) >= 0 && a.getString("sqrq").compareTo(to) <= 0)
                .collect(Collectors.toList()), r.content, "dkfpsqdList");
    }

    /** The VAT (ybtse) is the sum of the lines' tax; the surcharges on it go in dsPmJo. */
    private Object tax(Gateway.Request r) throws Gateway.Refusal {
        JSONObject c = r.content, rental = c.getJSONObject("sfcz");
        BigDecimal total = num(c.getString("jshj")), vat = BigDecimal.ZERO, surcharges = BigDecimal.ZERO;
        if (total.signum() <= 0 || total.compareTo(new BigDecimal(100000)) > 0) {
            throw new Gateway.Refusal("03", "本次开票金额不在指定范围内");
        }
        for (JSONObject a : mine(r)) {
            if (rental != null && "3".equals(a.get("dk")) && rental.getString("zl").equals(a.get("zl"))
                    && rental.getString("htyxqq").equals(a.get("htyxqq")) && rental.getString("htyxqz").equals(a.get("htyxqz"))
                    && rental.getString("bckprqq").compareTo(a.getString("bckprqz")) <= 0 && a.getString("bckprqq").compareTo(rental.getString("bckprqz")) <= 0) {
                throw new Gateway.Refusal("01", a.getString("bckprqq") + "至" + a.getString("bckprqz") + "已开具");
            }
        }
        for (Object line : c.getJSONArray("dkhwxx")) {
            vat = vat.add(num(((JSONObject) line).getString("se")));
        }
        JSONArray lines = new JSONArray();
        for (String[] s : SURCHARGES) {
            BigDecimal se = vat.multiply(new BigDecimal(s[1])).setScale(2, RoundingMode.HALF_UP);
            surcharges = surcharges.add(se);
            lines.add(new JSONObject().fluentPut("zsxmMc", s[0]).fluentPut("se", se.toPlainString()));
        }
        Gateway.Flat reply = new Gateway.Flat();
        reply.put("dksquuid", gateway.newCode(32));
        reply.put("ybtse", vat.setScale(2, RoundingMode.HALF_UP).toPlainString());
        reply.put("dsPmJo", new JSONObject().fluentPut("totalSe", surcharges.toPlainString()).fluentPut("zspmList", lines));
        reply.put("dtwd", new JSONObject().fluentPut("wddm", r.user.get("mrdt")));
        return reply;
    }

    /** The contracts of the user's rental applications, newest first; fwczlb follows the levy item when not sent. */
    private Object deeds(Gateway.Request r) {
        Map<Object, JSONObject> deeds = new LinkedHashMap<>();
        for (JSONObject a : mine(r)) {
            if ("3".equals(a.get("dk"))) {
                a.putIfAbsent("fwczlb", "10101660601".equals(a.get("zspm")) ? "1" : "0");
                deeds.putIfAbsent(a.get("htbh"), a);
            }
        }
        return new JSONObject().fluentPut("dkjList", new ArrayList<>(deeds.values()));
    }
}
