// Part of the gateway stand-in: the buyers, goods and units offered while filling in an invoice.
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Catalog {
    public Catalog(Gateway gateway) {
        JSONArray buyers = Gateway.data("buyers.json"), goods = Gateway.data("goods.json"), units = Gateway.data("units.json");
        gateway.on("sqypt.dkfpsq.getGhfxx", r -> page(find(buyers, r.content.getString("ghfxx"), "gmfMc", "gmfNsrsbh"), r.content, "ghfxxList"));
        gateway.on("sqypt.dkfpsq.getSpxx", r -> page(find(goods, r.content.getString("spxx"), "spmc", "zspmmc"), r.content, "spList"));
        gateway.on("sqypt.dkfpsq.getJldw", r -> page(units, r.content, "jldwList"));
    }

    private static List<Object> find(JSONArray rows, String keyword, String... fields) {
        return rows.stream().filter(o -> Stream.of(fields).anyMatch(f -> ((JSONObject) o).getString(f).contains(keyword))).collect(Collectors.toList());
    }

    /** The page the request asks for (pageNumber from 1; no pageSize: all rows) with the total. */
    static JSONObject page(List<?> rows, JSONObject request, String key) {
        int size = request.getIntValue("pageSize"), from = Math.min(Math.max(request.getIntValue("pageNumber") - 1, 0) * size, rows.size());
        return new JSONObject().fluentPut("totalCount", rows.size()).fluentPut(key, size == 0 ? rows : rows.subList(from, Math.min(from + size, rows.size())));
    }
}
