/*
 * The constructor reads the whole data file once, maps series ids to names, team ids to team
 * objects and squad player ids to names, then binds an HttpServer on the loopback address whose
 * single root context hands each request to answer, so getPort and stop only work on what start
 * has returned. Answer routes on the path alone: the failing flag wins with a 500, each feed path
 * keeps only the matches whose stored state is live or complete, and the scorecard path's text
 * between its prefix and "scorecard.json" is taken as the datapath; an unknown path gives a 404,
 * and any JSONException gives a 500, both with an empty object. Feed and scorecard answers build
 * fresh Match objects on each request. Each Match pairs its stored innings with a batting and a
 * bowling team, alternating from the toss and decision, and each Inn sums runs, wickets, balls and
 * extras from its batsmen and bowlers lists.
 */
package scorefeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Local stand-in for the score feed: answers the live feed, the archive feed and a match's
 * scorecard by path (whatever host the proxied request names), building every answer from the
 * match data file. Totals, overs, rates, extras totals, sides, yet-to-bat, mini score and status
 * are computed from the stored facts.
 */
public class ScoreFeedServer {

    private static final String SCORECARD = "/iphone/3.0/match/";

    /** When true every request is answered with HTTP 500. */
    public volatile boolean failing;

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, JSONObject> teams = new HashMap<>();
    private final Map<String, String> series = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();

    private ScoreFeedServer(File dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        JSONArray s = data.getJSONArray("series");
        for (int i = 0; i < s.length(); i++) {
            series.put(s.getJSONObject(i).getString("id"), s.getJSONObject(i).getString("name"));
        }
        JSONArray t = data.getJSONArray("teams");
        for (int i = 0; i < t.length(); i++) {
            JSONObject team = t.getJSONObject(i);
            teams.put(team.getString("id"), team);
            JSONArray squad = team.getJSONArray("squad");
            for (int j = 0; j < squad.length(); j++) {
                names.put(squad.getJSONArray(j).getString(0), squad.getJSONArray(j).getString(1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /** Loads the data file and serves on 127.0.0.1:port (0 picks a free port). */
    public static ScoreFeedServer start(File dataFile, int port) throws IOException, JSONException {
        return new ScoreFeedServer(dataFile, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ScoreFeedServer DATA_FILE PORT (0 = free port). Prints the port, serves until killed. */
    public static void main(String[] args) throws Exception {
        ScoreFeedServer s = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println(s.getPort());
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        try {
            if (failing) {
                code = 500;
                body = "{}";
            } else if (path.equals("/cbzandroid/2.0/currentmatches.json")) {
                body = feed("live").toString();
            } else if (path.equals("/cbzandroid/2.0/archivematches.json")) {
                body = feed("complete").toString();
            } else if (path.startsWith(SCORECARD) && path.endsWith("scorecard.json")) {
                body = scorecard(path.substring(SCORECARD.length(), path.length() - "scorecard.json".length())).toString();
            } else {
                code = 404;
                body = "{}";
            }
        } catch (JSONException e) {
            code = 500;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // ---------------------------------------------------------------- feeds

    private JSONArray feed(String state) throws JSONException {
        JSONArray feed = new JSONArray();
        JSONArray matches = data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            Match m = new Match(matches.getJSONObject(i));
            if (!m.j.getString("state").equals(state)) {
                continue;
            }
            JSONObject e = new JSONObject()
                    .put("srsid", m.j.getString("series"))
                    .put("srs", series.get(m.j.getString("series")))
                    .put("datapath", m.j.getString("datapath"))
                    .put("header", m.header())
                    .put("team1", team(m.t1, false))
                    .put("team2", team(m.t2, false));
            if (state.equals("live") && !m.inns.isEmpty()) {
                e.put("miniscore", m.miniscore());
            }
            feed.put(e);
        }
        return feed;
    }

    private JSONObject scorecard(String datapath) throws JSONException {
        JSONArray matches = data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            if (matches.getJSONObject(i).getString("datapath").equals(datapath)) {
                return new Match(matches.getJSONObject(i)).scorecard();
            }
        }
        return new JSONObject();
    }

    private JSONObject team(JSONObject t, boolean withSquad) throws JSONException {
        JSONObject o = new JSONObject().put("id", t.getString("id")).put("fName", t.getString("name"))
                .put("name", t.getString("sName")).put("sName", t.getString("sName")).put("flag", t.getString("sName"));
        if (withSquad) {
            JSONArray squad = new JSONArray();
            for (int i = 0; i < t.getJSONArray("squad").length(); i++) {
                squad.put(t.getJSONArray("squad").getJSONArray(i).getString(0));
            }
            o.put("squad", squad);
        }
        return o;
    }

    // ---------------------------------------------------------------- arithmetic

    static String overs(int balls) {
        return balls / 6 + "." + balls % 6;
    }

    static int balls(String overs) {
        String[] p = overs.split("\\.");
        return Integer.parseInt(p[0]) * 6 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    static String rate(double num, int den) {
        return String.format(Locale.US, "%.2f", den == 0 ? 0 : num / den);
    }

    /** One innings of a match; everything but the stored facts is computed here. */
    private class Inn {
        final JSONObject j, bat, bowl;
        int runs, wkts, balls, wides, noballs, extras;

        Inn(JSONObject j, JSONObject bat, JSONObject bowl) throws JSONException {
            this.j = j;
            this.bat = bat;
            this.bowl = bowl;
            JSONArray b = j.getJSONArray("batsmen");
            for (int i = 0; i < b.length(); i++) {
                runs += b.getJSONObject(i).getInt("runs");
                wkts += b.getJSONObject(i).has("out") ? 1 : 0;
            }
            JSONArray w = j.getJSONArray("bowlers");
            for (int i = 0; i < w.length(); i++) {
                balls += w.getJSONObject(i).getInt("balls");
                wides += w.getJSONObject(i).getInt("wides");
                noballs += w.getJSONObject(i).getInt("noballs");
            }
            extras = j.getInt("byes") + j.getInt("legByes") + wides + noballs + j.getInt("penalty");
            runs += extras;
        }

        String score() {
            return runs + "/" + wkts;
        }

        JSONObject batsman(String id) throws JSONException {
            JSONArray b = j.getJSONArray("batsmen");
            for (int i = 0; i < b.length(); i++) {
                if (b.getJSONObject(i).getString("id").equals(id)) {
                    return b.getJSONObject(i);
                }
            }
            return null;
        }

        String yetToBat() throws JSONException {
            StringBuilder sb = new StringBuilder();
            JSONArray squad = bat.getJSONArray("squad");
            for (int i = 0; i < squad.length(); i++) {
                if (batsman(squad.getJSONArray(i).getString(0)) == null) {
                    sb.append(sb.length() == 0 ? "" : ", ").append(squad.getJSONArray(i).getString(1));
                }
            }
            return sb.toString();
        }

        JSONObject json() throws JSONException {
            JSONArray batsmen = new JSONArray(), bowlers = new JSONArray(), pp = new JSONArray(), fow = new JSONArray();
            JSONArray b = j.getJSONArray("batsmen");
            for (int i = 0; i < b.length(); i++) {
                JSONObject x = b.getJSONObject(i);
                batsmen.put(new JSONObject().put("batsmanId", x.getString("id"))
                        .put("outdescription", x.optString("out", "not out"))
                        .put("run", x.getInt("runs")).put("ball", x.getInt("balls"))
                        .put("four", x.getInt("fours")).put("six", x.getInt("sixes"))
                        .put("sr", rate(100.0 * x.getInt("runs"), x.getInt("balls"))));
            }
            JSONArray w = j.getJSONArray("bowlers");
            for (int i = 0; i < w.length(); i++) {
                JSONObject x = w.getJSONObject(i);
                bowlers.put(new JSONObject().put("bowlerId", x.getString("id"))
                        .put("over", overs(x.getInt("balls"))).put("maiden", x.getInt("maidens"))
                        .put("run", x.getInt("runs")).put("wicket", x.getInt("wickets"))
                        .put("noball", x.getInt("noballs")).put("wideball", x.getInt("wides"))
                        .put("sr", rate(6.0 * x.getInt("runs"), x.getInt("balls"))));
            }
            JSONArray p = j.getJSONArray("powerPlays");
            for (int i = 0; i < p.length(); i++) {
                JSONObject x = p.getJSONObject(i);
                pp.put(new JSONObject().put("type", x.getString("type")).put("OverFrom", x.getString("from"))
                        .put("OverTo", x.getString("to")).put("Runs", x.getInt("runs")));
            }
            JSONArray f = j.getJSONArray("fow");
            for (int i = 0; i < f.length(); i++) {
                JSONObject x = f.getJSONObject(i);
                fow.put(new JSONObject().put("outBatsmanId", x.getString("id")).put("run", x.getInt("score"))
                        .put("wicketnbr", i + 1).put("overnbr", x.getString("over")));
            }
            return new JSONObject()
                    .put("battingteam", bat.getString("name"))
                    .put("bowlingteam", bowl.getString("name"))
                    .put("nextbatsman", yetToBat())
                    .put("total", new JSONObject().put("runs", runs).put("wickets", wkts)
                            .put("overs", overs(balls)).put("rurrate", rate(6.0 * runs, balls)))
                    .put("extras", new JSONObject().put("total", extras).put("byes", j.getInt("byes"))
                            .put("legByes", j.getInt("legByes")).put("wideBalls", wides)
                            .put("noBalls", noballs).put("penalty", j.getInt("penalty")))
                    .put("batsmen", batsmen)
                    .put("bowlers", bowlers)
                    .put("powerPlays", pp)
                    .put("fow", fow);
        }
    }

    /** A match with its teams and computed innings; batting order follows from toss and decision. */
    private class Match {
        final JSONObject j, t1, t2;
        final List<Inn> inns = new ArrayList<>();
        final int maxBalls;

        Match(JSONObject j) throws JSONException {
            this.j = j;
            t1 = teams.get(j.getString("team1"));
            t2 = teams.get(j.getString("team2"));
            maxBalls = j.getString("type").equals("ODI") ? 300 : 120;
            boolean t1First = j.optString("toss").equals(t1.getString("id")) == j.optString("decision").equals("Batting");
            JSONArray a = j.getJSONArray("innings");
            for (int i = 0; i < a.length(); i++) {
                boolean t1Bats = t1First == (i % 2 == 0);
                inns.add(new Inn(a.getJSONObject(i), t1Bats ? t1 : t2, t1Bats ? t2 : t1));
            }
        }

        String tossWinner() throws JSONException {
            return j.has("toss") ? teams.get(j.getString("toss")).getString("name") : "";
        }

        String status() throws JSONException {
            boolean complete = j.getString("state").equals("complete");
            if (inns.isEmpty()) {
                return "Match starts at " + j.getString("time") + " GMT";
            }
            if (inns.size() == 1) {
                return tossWinner() + " opt to " + (j.getString("decision").equals("Batting") ? "bat" : "bowl");
            }
            Inn a = inns.get(0), b = inns.get(1);
            int need = a.runs + 1 - b.runs;
            if (!complete) {
                return b.bat.getString("name") + " need " + need + " runs in " + (maxBalls - b.balls) + " balls";
            }
            if (need <= 0) {
                return b.bat.getString("name") + " won by " + (b.bat.getJSONArray("squad").length() - 1 - b.wkts) + " wickets";
            }
            return need == 1 ? "Match tied" : a.bat.getString("name") + " won by " + (a.runs - b.runs) + " runs";
        }

        JSONObject header() throws JSONException {
            String state = j.getString("state").equals("complete") ? "complete" : inns.isEmpty() ? "preview" : "inprogress";
            return new JSONObject()
                    .put("mnum", j.getString("number"))
                    .put("type", j.getString("type"))
                    .put("mchDesc", t1.getString("sName") + " vs " + t2.getString("sName"))
                    .put("mchState", state)
                    .put("status", status())
                    .put("TW", tossWinner())
                    .put("decisn", j.optString("decision"))
                    .put("grnd", j.getString("ground"))
                    .put("vcity", j.getString("city"))
                    .put("vcountry", j.getString("country"))
                    .put("NoOfIngs", String.valueOf(inns.size()))
                    .put("startdt", j.getString("date"))
                    .put("stTme", j.getString("time"))
                    .put("stTmeGMT", j.getString("time"));
        }

        JSONObject scorecard() throws JSONException {
            JSONObject official = new JSONObject();
            JSONArray u = j.getJSONArray("umpires");
            for (int i = 0; i < u.length(); i++) {
                official.put("umpire" + (i + 1), new JSONObject().put("umpirename", u.getJSONArray(i).getString(0))
                        .put("country", u.getJSONArray(i).getString(1)));
            }
            JSONArray r = j.getJSONArray("referee");
            official.put("referee", new JSONObject().put("refereename", r.getString(0)).put("country", r.getString(1)));
            JSONArray players = new JSONArray();
            for (JSONObject t : new JSONObject[]{t1, t2}) {
                JSONArray squad = t.getJSONArray("squad");
                for (int i = 0; i < squad.length(); i++) {
                    players.put(new JSONObject().put("id", squad.getJSONArray(i).getString(0))
                            .put("fName", squad.getJSONArray(i).getString(1)));
                }
            }
            JSONObject sc = new JSONObject()
                    .put("srsid", j.getString("series"))
                    .put("srs", series.get(j.getString("series")))
                    .put("header", header())
                    .put("official", official)
                    .put("team1", team(t1, true))
                    .put("team2", team(t2, true))
                    .put("players", players);
            if (!inns.isEmpty()) {
                JSONObject innings = new JSONObject();
                for (int i = 0; i < inns.size(); i++) {
                    innings.put(String.valueOf(i + 1), inns.get(i).json());
                }
                sc.put("Innings", innings);
            }
            return sc;
        }

        JSONObject miniscore() throws JSONException {
            Inn c = inns.get(inns.size() - 1);
            Inn prev = inns.size() > 1 ? inns.get(inns.size() - 2) : null;
            JSONObject ms = new JSONObject()
                    .put("batteamid", c.bat.getString("id"))
                    .put("batteamscore", c.score())
                    .put("bowlteamid", c.bowl.getString("id"))
                    .put("bowlteamscore", prev == null ? "Yet to bat" : prev.score())
                    .put("bowlteamovers", prev == null ? "0.0" : overs(prev.balls))
                    .put("overs", overs(c.balls))
                    .put("crr", rate(6.0 * c.runs, c.balls))
                    .put("rrr", inns.size() % 2 == 0 ? rate(6.0 * (prev.runs + 1 - c.runs), maxBalls - c.balls) : "")
                    .put("prevOvers", prevOvers(c));
            // partnership and last wicket follow from the last fall of wicket
            JSONArray fow = c.j.getJSONArray("fow");
            JSONObject last = fow.length() == 0 ? null : fow.getJSONObject(fow.length() - 1);
            ms.put("cprtshp", last == null ? c.runs + "(" + c.balls + ")"
                    : (c.runs - last.getInt("score")) + "(" + (c.balls - balls(last.getString("over"))) + ")");
            JSONObject out = last == null ? null : c.batsman(last.getString("id"));
            ms.put("lWkt", out == null ? "" : names.get(out.getString("id")) + " " + out.getString("out") + " "
                    + out.getInt("runs") + "(" + out.getInt("balls") + ")");
            // striker and non-striker are the not-out batsmen; the last in unless the data names one
            List<JSONObject> in = new ArrayList<>();
            JSONArray b = c.j.getJSONArray("batsmen");
            for (int i = 0; i < b.length(); i++) {
                if (!b.getJSONObject(i).has("out")) {
                    in.add(b.getJSONObject(i));
                }
            }
            String strikerId = c.j.optString("striker", in.isEmpty() ? "" : in.get(in.size() - 1).getString("id"));
            for (JSONObject x : in) {
                ms.put(x.getString("id").equals(strikerId) ? "striker" : "nonStriker", new JSONObject()
                        .put("fullName", names.get(x.getString("id"))).put("runs", x.getInt("runs"))
                        .put("balls", x.getInt("balls")).put("fours", x.getInt("fours")).put("sixes", x.getInt("sixes")));
            }
            // current bowler is the last in the list, the other bowler the one before
            JSONArray w = c.j.getJSONArray("bowlers");
            for (int i = Math.max(0, w.length() - 2); i < w.length(); i++) {
                JSONObject x = w.getJSONObject(i);
                ms.put(i == w.length() - 1 ? "bowler" : "nsbowler", new JSONObject()
                        .put("fullName", names.get(x.getString("id"))).put("overs", overs(x.getInt("balls")))
                        .put("maidens", x.getInt("maidens")).put("runs", x.getInt("runs")).put("wicket", x.getInt("wickets")));
            }
            return ms;
        }

        /** The recent deliveries, with "|" where the current over began. */
        String prevOvers(Inn c) throws JSONException {
            JSONArray r = c.j.optJSONArray("recent");
            if (r == null) {
                return "";
            }
            int inOver = c.balls % 6 == 0 ? 6 : c.balls % 6;
            StringBuilder sb = new StringBuilder();
            for (int i = r.length() - 1; i >= 0; i--) {
                String ball = r.getString(i);
                sb.insert(0, ball + (i == r.length() - 1 ? "" : " "));
                if (!ball.endsWith("wd") && !ball.endsWith("nb") && --inOver == 0 && i > 0) {
                    sb.insert(0, "| ");
                }
            }
            return sb.toString();
        }
    }
}
