// Stands in for the app's backend API server, which is not part of this project: the endpoints and their in-memory store.
package server;

import static server.BackendServer.GSON;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import server.BackendServer.ApiException;
import server.BackendServer.FileBody;
import server.BackendServer.Raw;
import server.BackendServer.Request;
import server.BackendServer.Upload;

/**
 * The endpoints and the store behind them. The store is a map from collection name to a list of
 * JSON objects, loaded from the data file's top-level arrays; saves, updates and deletes change it
 * in memory only. Calls arrive one at a time (the server locks on this object).
 */
final class Api {
    /** The organisation's trial is always over. Fixed here on purpose: never read from the data file. */
    private static final int TRIAL_DAYS_LEFT = 0;
    private static final String TRIAL_TIPS = "试用期已结束，调查数据同步已停用，请联系管理员开通正式版";

    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final JsonObject org;
    private final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private final Map<String, FileBody> files = new HashMap<>();         // file id -> bytes
    private final Map<String, Integer> numbers = new HashMap<>();        // prjId|typeId -> last number
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    Api(File dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(dataFile.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) list.add(item.getAsJsonObject());
            db.put(e.getKey(), list);
        }
        org = root.has("org") ? root.getAsJsonObject("org") : new JsonObject();
        // a cross-section's child graphics travel as base64(gzip(JSON)), built here from the plain "items"
        for (JsonObject hdm : all("hdm")) {
            if (hdm.has("items")) hdm.addProperty("data", gzipBase64(GSON.toJson(hdm.remove("items"))));
        }
        // type icons are plain coloured dots, generated as PNG files the app downloads by id
        for (JsonObject icon : all("icons")) {
            files.put(str(icon, "id"), new FileBody(str(icon, "id") + ".png", "image/png", png(48, str(icon, "color"))));
        }
    }

    /** Accepts the first known token among those the request carries and sets its user. */
    boolean authenticate(Request r) {
        for (String t : r.tokens) {
            JsonObject user = t == null ? null : find("users", "id", tokens.get(t));
            if (user != null) {
                r.user = user;
                r.token = t;
                return true;
            }
        }
        return false;
    }

    void register(BackendServer s) {
        // ---- users, organisation, versions
        s.open("POST", "dmms/api/common/user/login", this::login);
        s.on("POST", "dmms/api/common/user/logout", r -> {
            tokens.remove(r.token);
            return "退出成功";
        });
        s.on("GET", "dmms/common/user/info", r -> userInfo(r.user, r.token));
        s.on("GET", "dmms/common/user/org", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("tips", TRIAL_TIPS);
            o.addProperty("day", TRIAL_DAYS_LEFT);
            o.add("user", userInfo(r.user, r.token));
            o.add("org", org.deepCopy());
            return o;
        });
        s.open("GET", "dmms/common/ver/upgrade", this::upgrade);
        s.open("GET", "image/exploratory_boring.png", r -> new FileBody("exploratory_boring.png", "image/png", png(48, "#6D4C41")));

        // ---- projects
        s.on("GET", "dmms/api/common/project/user/permission", r -> visibleProjects(r.user));
        s.on("GET", "dmms/api/common/project/user", r -> projectUsers(need(r, "prjId")));
        s.on("GET", "dmms/api/common/project/{id}", r -> project(r.user, r.var("id")));
        s.on("GET", "dmms/field/project/ext/cfg/list/{prjId}", r -> where("configs", "prjId", r.var("prjId")));

        // ---- files
        s.on("POST", "dmms/api/common/file/upload", this::upload);
        s.on("GET", "dmms/api/common/file/download", r -> {
            FileBody f = files.get(need(r, "id"));
            if (f == null) throw new ApiException(404, "文件不存在");
            return f;
        });

        // ---- survey records ("investigation objects") and their relations
        s.on("POST", "dmms/app/find", r -> new JsonArray());
        s.on("GET", "dmms/api/field/investigationObject/detailList", r -> {
            List<JsonObject> list = where("areas", "prjId", need(r, "prjId"));
            int limit = r.intParam("limit", 0);
            return limit > 0 && limit < list.size() ? list.subList(0, limit) : list;
        });
        s.on("GET", "dmms/api/field/investigationObject/sync", r -> {
            List<JsonObject> all = where("areas", "prjId", need(r, "prjId"));
            int pageNo = Math.max(1, r.intParam("pageNo", 1)), pageSize = r.intParam("pageSize", 0);
            JsonArray page = GSON.toJsonTree(page(all, pageNo, pageSize)).getAsJsonArray();
            JsonObject o = new JsonObject();
            o.add("list", page);
            o.add("records", page);
            o.addProperty("total", all.size());
            o.addProperty("pageNo", pageNo);
            o.addProperty("pageSize", pageSize > 0 ? pageSize : all.size());
            o.addProperty("hasNextPage", pageSize > 0 && (long) pageNo * pageSize < all.size());
            return o;
        });
        s.on("POST", "dmms/api/field/investigationObject/save", r -> saveRecord("areas", "inv", r, false));
        s.on("POST", "dmms/api/field/investigationObject/app/update", r -> saveRecord("areas", "inv", r, true));
        s.on("DELETE", "dmms/api/field/investigationObject/{id}", r -> deleteRecord("areas", r.var("id")));
        s.on("GET", "dmms/cmp/wydk/del/list/{prjId}", r -> {
            JsonObject o = new JsonObject();
            o.add("wy", GSON.toJsonTree(deletedUdids(r.var("prjId"), "areas")));
            o.add("dk", GSON.toJsonTree(deletedUdids(r.var("prjId"), "geoData")));
            return o;
        });
        s.on("GET", "dmms/cmp/wydk/list/{invId}", r -> where("relations", "invId", r.var("invId")));
        s.on("GET", "dmms/cmp/wydk/sync/{prjId}", r -> where("relations", "prjId", r.var("prjId")));
        s.on("POST", "dmms/cmp/wydk/rel", this::saveRelations);

        // ---- geology records
        s.on("GET", "dmms/suvery/data/list/{prjId}/{kind}", r -> where("geoData", "prjId", r.var("prjId"), "kind", r.var("kind")));
        s.on("POST", "dmms/suvery/data/save", r -> saveRecord("geoData", "geo", r, false));
        s.on("POST", "dmms/suvery/data/update", r -> saveRecord("geoData", "geo", r, true));
        s.on("DELETE", "dmms/suvery/data/{id}", r -> deleteRecord("geoData", r.var("id")));

        // ---- drills
        s.on("GET", "dmms/suvery/drill/list", r -> where("drills", "prjId", need(r, "prjId")));
        s.on("POST", "dmms/suvery/drill/ext/update", r -> upsert("drillExt", "drillExt", r.json()));
        s.on("GET", "dmms/suvery/catalog/all/{drillId}", r -> where("drillCatalogs", "drillId", r.var("drillId")));
        s.on("GET", "dmms/suvery/catalogx/all/{drillId}", r -> where("drillCatalogXs", "drillId", r.var("drillId")));
        s.on("GET", "dmms/suvery/config/list/{tplId}", r -> where("catalogXConfigs", "tplId", r.var("tplId")));
        s.on("GET", "dmms/suvery/catalogx/texture/list/{orgId}", r -> where("catalogXTextures", "orgId", r.var("orgId")));

        // ---- sketches
        s.on("GET", "dmms/api/field/tpl/media/list/{tplId}", r -> where("sketches", "tplId", r.var("tplId")));
        s.on("GET", "dmms/api/field/invExtMedia/sketchList", r -> all("sketches"));
        s.on("GET", "dmms/api/field/invExtMedia/list", r -> where("invExtMedia", "prjId", need(r, "prjId")));
        s.on("POST", "dmms/api/field/invExtMedia/create", r -> upsert("invExtMedia", "iem", stripId(r.json())));
        s.on("POST", "dmms/api/field/invExtMedia/update", r -> update("invExtMedia", r.json()));

        // ---- land groups and drawn graphics
        s.on("GET", "dmms/land_info/group/list/{prjId}", r -> where("dtGroups", "prjId", r.var("prjId")));
        s.on("POST", "dmms/land_info/group/create", r -> {
            JsonObject g = stripId(r.json());
            g.addProperty("groupId", upsert("dtGroups", "grp", g)); // a new group is keyed by the id the server gives it, as the app stores it
            return g;
        });
        s.on("POST", "dmms/land_info/group/update", r -> update("dtGroups", r.json()));
        s.on("POST", "dmms/land_info/group/delete/{prjId}/{id}", r -> {
            boolean removed = all("dtGroups").removeIf(g -> r.var("prjId").equals(str(g, "prjId"))
                    && (r.var("id").equals(str(g, "id")) || r.var("id").equals(str(g, "groupId"))));
            if (!removed) throw new ApiException(404, "分组不存在");
            return "删除成功";
        });
        s.on("GET", "dmms/land_info/config/land_building_type", r -> find("landBuildingCfgs", "prjId", need(r, "prjId")));
        s.on("GET", "dmms/land_info/analysis_result", r -> where("analysisResults", "prjId", need(r, "prjId")));
        s.on("POST", "dmms/field/graphic_data/edit/create", r -> upsert("graphicEdits", "ge", stripId(r.json())));
        s.on("POST", "dmms/field/graphic_data/edit/update", r -> update("graphicEdits", r.json()));
        s.on("POST", "dmms/field/graphic_data/edit/delete", r -> {
            String id = str(r.json(), "id");
            if (id == null || !all("graphicEdits").removeIf(g -> id.equals(str(g, "id")))) throw new ApiException(404, "标绘不存在");
            return id;
        });
        s.on("GET", "dmms/field/graphic_data/edit/sync/{prjId}", r -> where("graphicEdits", "prjId", r.var("prjId")));

        // ---- types and form templates
        s.on("GET", "dmms/api/field/type/tree", r -> where("typeTrees", "tplId", need(r, "tplId")));
        s.on("GET", "dmms/api/field/customType", r -> where("customTypes", "typeId", need(r, "typeId"), "isCustom", r.param("isCustom")));
        s.on("POST", "dmms/api/field/customType", r -> {
            JsonObject t = new JsonObject();
            String typeId = need(r, "typeId");
            t.addProperty("id", typeId + "c" + (++seq));
            t.addProperty("typeId", typeId);
            t.addProperty("parentId", typeId);
            t.addProperty("name", need(r, "name"));
            t.addProperty("isCustom", r.param("isCustom", "Y"));
            t.addProperty("userId", r.param("userId", str(r.user, "id")));
            t.addProperty("createTime", now());
            all("customTypes").add(t);
            return str(t, "id");
        });
        s.on("PUT", "dmms/api/field/customType/{id}", r -> {
            JsonObject t = byId("customTypes", r.var("id"));
            for (String f : new String[] {"typeId", "name", "isCustom"}) if (r.param(f) != null) t.addProperty(f, r.param(f));
            t.addProperty("updateTime", now());
            return "修改成功";
        });
        s.on("DELETE", "dmms/api/field/customType/{id}", r -> {
            all("customTypes").remove(byId("customTypes", r.var("id")));
            return "删除成功";
        });
        s.on("GET", "dmms/api/field/field/contain_template", r -> where("templates", "tplId", need(r, "tplId")));

        // ---- layers, routes, cross-sections
        s.on("GET", "dmms/api/field/graphic_data/layer_type_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : where("layerTypes", "prjId", need(r, "prjId"))) {
                JsonObject c = t.deepCopy();
                c.addProperty("totalNum", layerData(str(t, "prjId"), str(t, "layerGroup"), str(t, "layerCode")).size());
                out.add(c);
            }
            return out;
        });
        s.on("GET", "dmms/api/field/graphic_data/list", r -> page(layerData(need(r, "prjId"), r.param("layerGroup"), r.param("layerCode")),
                r.intParam("pageStart", 1), r.intParam("pageSize", 0)));
        BackendServer.Handler terrain = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : page(layerData(need(r, "prjId"), r.param("layerGroup"), r.param("layerCode")),
                    r.intParam("pageStart", 1), r.intParam("pageSize", 0))) out.add(terrainData(d));
            return out;
        };
        s.on("GET", "dmms/api/field/graphic_data/new_list", terrain);
        s.on("GET", "dmms/api/field/graphic_data/new_list_pg", terrain);
        s.on("GET", "dmms/api/field/route/list", r -> routes(need(r, "prjId"), r.param("prjStageId")));
        s.on("POST", "dmms/api/field/route/action", r -> {
            JsonObject a = r.json();
            a.addProperty("createBy", str(r.user, "id"));
            a.addProperty("createTime", now());
            return upsert("routeActions", "ra", a);
        });
        s.on("GET", "dmms/api/field/route/hdm_list", r -> {
            List<JsonObject> all = where("hdm", "prjId", need(r, "prjId"));
            JsonObject o = new JsonObject();
            o.addProperty("totalNum", all.size());
            o.add("list", GSON.toJsonTree(page(all, r.intParam("pageStart", 1), r.intParam("pageSize", 0))));
            return o;
        });
    }

    // ---------------------------------------------------------------- users and projects

    private Object login(Request r) {
        JsonObject user = find("users", "username", r.param("username"));
        String password = r.param("password");
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            throw new ApiException(400, "用户名或密码错误");
        }
        if (user.has("disabled") && user.get("disabled").getAsBoolean()) throw new ApiException(111111, "账户已停用");
        String token = HexFormat.of().formatHex(bytes(16));
        tokens.put(token, str(user, "id"));
        return userInfo(user, token);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    /** The user as the app's UserInfo reads it: no password or permissions, plus the token and userOrg. */
    private static JsonObject userInfo(JsonObject user, String token) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("projects");
        u.remove("disabled");
        u.addProperty("accessToken", token);
        JsonObject userOrg = new JsonObject();
        for (String f : new String[] {"deptId", "orgId", "orgName", "type"}) userOrg.add(f, u.get(f));
        u.add("userOrg", userOrg);
        return u;
    }

    private static JsonObject permissions(JsonObject user) {
        return user.has("projects") ? user.getAsJsonObject("projects") : new JsonObject();
    }

    private List<JsonObject> visibleProjects(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all("projects")) {
            if (permissions(user).has(str(p, "id"))) out.add(project(user, str(p, "id")));
        }
        return out;
    }

    void setProjectTemplate(String prjId, String tplId) {
        byId("projects", prjId).addProperty("tplId", tplId);
    }

    private JsonObject project(JsonObject user, String id) {
        JsonObject p = find("projects", "id", id);
        if (p == null) throw new ApiException(404, "项目不存在");
        if (!permissions(user).has(id)) throw new ApiException(403, "无权访问该项目");
        JsonObject c = p.deepCopy();
        c.addProperty("permission", permissions(user).get(id).getAsString());
        return c;
    }

    /** A page of the project's members; the app maps userId onto UserInfo.id. */
    private JsonObject projectUsers(String prjId) {
        JsonArray list = new JsonArray();
        for (JsonObject u : all("users")) {
            if (!permissions(u).has(prjId)) continue;
            JsonObject m = userInfo(u, null);
            m.remove("accessToken");
            m.remove("userOrg");
            m.addProperty("id", "pu-" + prjId + "-" + str(u, "id"));
            m.addProperty("userId", str(u, "id"));
            m.addProperty("prjId", prjId);
            m.addProperty("permission", permissions(u).get(prjId).getAsString());
            list.add(m);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasNextPage", false);
        page.addProperty("hasPreviousPage", false);
        page.addProperty("isFirstPage", true);
        page.addProperty("isLastPage", true);
        page.addProperty("size", list.size());
        page.addProperty("total", list.size());
        page.addProperty("pageNum", 1);
        return page;
    }

    /** Compares the app's "name.code" version with the newest build in the store. */
    private Object upgrade(Request r) {
        JsonObject newest = null;
        for (JsonObject b : all("builds")) {
            if (newest == null || compareVersions(buildVersion(b), buildVersion(newest)) > 0) newest = b;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("note", newest == null ? "" : str(newest, "note"));
        out.put("upgrade", newest != null && compareVersions(buildVersion(newest), r.param("version", "0")) > 0 ? 1 : 0);
        out.put("url", newest == null ? "" : str(newest, "url"));
        if (newest != null) out.put("version", buildVersion(newest));
        return out;
    }

    private static String buildVersion(JsonObject b) {
        return str(b, "versionName") + "." + str(b, "versionCode");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- files

    private Object upload(Request r) {
        Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null) throw new ApiException(400, "未收到文件");
        String id = "file-" + (++seq) + "-" + HexFormat.of().formatHex(bytes(4));
        String name = f.fileName().isEmpty() ? id : f.fileName();
        files.put(id, new FileBody(name, f.contentType(), f.bytes()));
        return id;
    }

    // ---------------------------------------------------------------- records

    /**
     * Creates (or, with {@code update}, replaces) a survey or geology record. A new record gets an
     * id and, when it has none, a number from its type's prefix; a create that repeats a known udid
     * replaces that record, so a retried upload does not make a copy.
     */
    private JsonObject saveRecord(String coll, String prefix, Request r, boolean update) {
        JsonObject body = r.json();
        String prjId = str(body, "prjId");
        if (prjId == null) throw new ApiException(400, "缺少参数: prjId");
        JsonObject old = update ? find(coll, "id", str(body, "id")) : null;
        if (old == null && str(body, "udid") != null) old = find(coll, "udid", str(body, "udid"));
        if (update && old == null) throw new ApiException(404, "数据不存在");
        String number = firstNonEmpty(str(body, "number"), str(body, "num"));
        if (old != null) {
            all(coll).remove(old);
            body.addProperty("id", str(old, "id"));
            if (number == null) number = firstNonEmpty(str(old, "number"), str(old, "num"));
            for (String f : new String[] {"createBy", "createUser", "createTime"}) if (old.has(f)) body.add(f, old.get(f));
            body.addProperty("updateBy", str(r.user, "id"));
            body.addProperty("updateTime", now());
        } else {
            body.addProperty("id", prefix + "-" + (++seq));
            body.addProperty("createBy", str(r.user, "id"));
            body.addProperty("createUser", str(r.user, "name"));
            body.addProperty("createTime", now());
        }
        if (number == null) number = nextNumber(prjId, str(body, "typeId"));
        String udid = str(body, "udid");
        if (udid != null) all("deleted").removeIf(d -> udid.equals(str(d, "udid")));
        body.addProperty("number", number);
        body.addProperty("num", number);
        all(coll).add(body);
        JsonObject res = new JsonObject();
        res.addProperty("id", str(body, "id"));
        res.addProperty("num", number);
        return res;
    }

    private String deleteRecord(String coll, String id) {
        JsonObject old = byId(coll, id);
        all(coll).remove(old);
        JsonObject gone = new JsonObject();
        gone.addProperty("prjId", str(old, "prjId"));
        gone.addProperty("udid", str(old, "udid"));
        gone.addProperty("from", coll);
        all("deleted").add(gone);
        all("relations").removeIf(x -> id.equals(str(x, "invId")) || id.equals(str(x, "relId")));
        return "删除成功";
    }

    private List<String> deletedUdids(String prjId, String coll) {
        List<String> out = new ArrayList<>();
        for (JsonObject d : where("deleted", "prjId", prjId, "from", coll)) if (str(d, "udid") != null) out.add(str(d, "udid"));
        return out;
    }

    private String nextNumber(String prjId, String typeId) {
        JsonObject type = typeId == null ? null : findType(all("typeTrees"), typeId);
        String prefix = firstNonEmpty(type == null ? null : str(type, "numberPrefix"), "DC");
        int n = numbers.merge(prjId + "|" + typeId, 1, Integer::sum);
        return prefix + String.format("%03d", n);
    }

    private static JsonObject findType(List<JsonObject> nodes, String id) {
        for (JsonObject n : nodes) {
            if (id.equals(str(n, "id"))) return n;
            for (String f : new String[] {"children", "subTypes", "customTypes"}) {
                if (!n.has(f) || !n.get(f).isJsonArray()) continue;
                List<JsonObject> kids = new ArrayList<>();
                for (JsonElement k : n.getAsJsonArray(f)) kids.add(k.getAsJsonObject());
                JsonObject hit = findType(kids, id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Replaces the relations of one survey record; answered without the envelope, as the app reads it. */
    private Raw saveRelations(Request r) {
        JsonObject body = r.json();
        String invId = str(body, "invId");
        if (invId == null) throw new ApiException(400, "缺少参数: invId");
        all("relations").removeIf(x -> invId.equals(str(x, "invId")));
        JsonArray saved = new JsonArray();
        if (body.has("relations") && body.get("relations").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("relations")) {
                JsonObject rel = e.getAsJsonObject();
                String relId = str(rel, "relId");
                int relType = rel.has("relType") && !rel.get("relType").isJsonNull() ? rel.get("relType").getAsInt() : 0;
                JsonObject target = find(relType == 1 ? "geoData" : "areas", "id", relId);
                if (target == null) target = find(relType == 1 ? "geoData" : "areas", "udid", relId);
                JsonObject item = new JsonObject();
                item.addProperty("id", (int) ++seq);
                item.addProperty("invId", invId);
                item.addProperty("prjId", str(body, "prjId"));
                item.addProperty("relId", relId);
                item.addProperty("relType", relType);
                item.addProperty("num", target == null ? "" : firstNonEmpty(str(target, "number"), ""));
                item.add("note", rel.get("note"));
                item.add("category", rel.has("category") ? rel.get("category") : null);
                item.addProperty("createBy", str(r.user, "id"));
                item.addProperty("createTime", System.currentTimeMillis());
                all("relations").add(item);
                saved.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("invId", invId);
        out.add("relations", saved);
        return new Raw(out);
    }

    // ---------------------------------------------------------------- layers and routes

    private List<JsonObject> layerData(String prjId, String layerGroup, String layerCode) {
        return where("layerData", "prjId", prjId, "layerGroup", layerGroup, "layerCode", layerCode);
    }

    /** A layer graphic as the terrain download reads it: WKT, gzipped and base64 encoded, with its bounds. */
    private static JsonObject terrainData(JsonObject d) {
        List<String> points = new ArrayList<>();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (JsonElement e : d.getAsJsonArray("coordinates")) {
            double x = Double.parseDouble(str(e.getAsJsonObject(), "longitude"));
            double y = Double.parseDouble(str(e.getAsJsonObject(), "latitude"));
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
            points.add(x + " " + y);
        }
        int type = d.get("graphicTypeCode").getAsInt();
        String wkt = type == 1 ? "POINT(" + points.get(0) + ")"
                : type == 3 ? "POLYGON((" + String.join(",", points) + "," + points.get(0) + "))"
                : "LINESTRING(" + String.join(",", points) + ")";
        JsonObject t = new JsonObject();
        for (String f : new String[] {"id", "color", "graphicTypeCode", "layerCode", "layerGroup", "prjId", "showProperty"}) t.add(f, d.get(f));
        t.addProperty("transform", gzipBase64(wkt));
        t.addProperty("minX", minX);
        t.addProperty("minY", minY);
        t.addProperty("maxX", maxX);
        t.addProperty("maxY", maxY);
        return t;
    }

    /** The project's routes, each structure carrying the latest route action uploaded for it. */
    private List<JsonObject> routes(String prjId, String prjStageId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject route : where("routes", "prjId", prjId)) {
            if (prjStageId != null && str(route, "prjStageId") != null && !prjStageId.equals(str(route, "prjStageId"))) continue;
            JsonObject c = route.deepCopy();
            if (c.has("routeStructList") && c.get("routeStructList").isJsonArray()) {
                for (JsonElement e : c.getAsJsonArray("routeStructList")) {
                    JsonObject struct = e.getAsJsonObject();
                    for (JsonObject a : where("routeActions", "prjId", prjId, "designId", str(struct, "id"))) struct.add("action", a.deepCopy());
                }
            }
            out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- store helpers

    private List<JsonObject> all(String coll) {
        return db.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    /** Objects of {@code coll} matching every (field, value) pair; a null value matches anything. */
    private List<JsonObject> where(String coll, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        outer:
        for (JsonObject o : all(coll)) {
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (fieldValues[i + 1] != null && !fieldValues[i + 1].equals(str(o, fieldValues[i]))) continue outer;
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject find(String coll, String field, String value) {
        if (value == null) return null;
        List<JsonObject> hits = where(coll, field, value);
        return hits.isEmpty() ? null : hits.get(0);
    }

    private JsonObject byId(String coll, String id) {
        JsonObject o = find(coll, "id", id);
        if (o == null) throw new ApiException(404, "数据不存在: " + id);
        return o;
    }

    /** Stores {@code o}, replacing the object with its id if there is one, else giving it a new id. */
    private String upsert(String coll, String prefix, JsonObject o) {
        String id = str(o, "id");
        if (id == null) {
            id = prefix + "-" + (++seq);
            o.addProperty("id", id);
        }
        all(coll).remove(find(coll, "id", id));
        all(coll).add(o);
        return id;
    }

    /** Replaces the stored object with the same id (or, for land groups, the same groupId). */
    private String update(String coll, JsonObject o) {
        JsonObject old = find(coll, "id", str(o, "id"));
        if (old == null) old = find(coll, "groupId", str(o, "groupId"));
        if (old == null) throw new ApiException(404, "数据不存在");
        o.add("id", old.get("id"));
        all(coll).remove(old);
        all(coll).add(o);
        return str(o, "id");
    }

    private static JsonObject stripId(JsonObject o) {
        o.remove("id");
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        if (size <= 0) return list;
        int from = (int) Math.min(list.size(), (long) (Math.max(page, 1) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static String need(Request r, String name) {
        String v = r.param(name);
        if (v == null) throw new ApiException(400, "缺少参数: " + name);
        return v;
    }

    static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String firstNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---------------------------------------------------------------- encodings

    private static String gzipBase64(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A {@code size}×{@code size} PNG: a filled dot of colour {@code hex} (#RRGGBB) on transparency. */
    private static byte[] png(int size, String hex) {
        int rgb = Integer.parseInt(hex == null ? "888888" : hex.replace("#", ""), 16);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        double c = (size - 1) / 2.0, radius = size / 2.0 - 1;
        for (int y = 0; y < size; y++) {
            pixels.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                pixels.write(rgb >> 16 & 0xff);
                pixels.write(rgb >> 8 & 0xff);
                pixels.write(rgb & 0xff);
                pixels.write((x - c) * (x - c) + (y - c) * (y - c) <= radius * radius ? 0xff : 0);
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                pixels.writeTo(z);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 6, 0, 0, 0}).array());
            pngChunk(out, "IDAT", idat.toByteArray());
            pngChunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
