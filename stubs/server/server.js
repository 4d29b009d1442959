/*
 * Stand-in for the app's backend (its REST API and its socket.io stream), for runs and tests on
 * this machine only. Own code, written from the app's callers (Retrofit services, models, room
 * handlers); no part of the real service. Start: `node stubs/server/server.js`; it prints
 * "stand-in server listening on <port>" when ready. Point the app's base URL at
 * http://127.0.0.1:<port>/ (paths with and without a leading "/" resolve at the root).
 *
 * Seeded demo users (data/users.json):
 *   09120000001 / gold-pass-1      GOLD (support-granted active subscription), full profile, data group PRO
 *   09120000002 / standard-pass-2  STANDARD, empty profile, one reserved SILVER subscription to activate
 *   09120000003 / reserved-pass-3  STANDARD, empty profile, a reserved SILVER to activate now and a reserved GOLD
 *                                  available in ten days (the subscription tests activate them)
 * New numbers sign up through an OTP "sent by SMS": read it at GET /stub/sms/last?phone=...
 * The version file served is data/version_info.json until PUT /stub/version-info gives another (an empty body puts it back).
 *
 * Settings (environment):
 *   STUB_PORT (8765)  STUB_HOST (127.0.0.1)  STUB_PUBLIC_URL (http://<Host header>, base of the links it hands out)
 *   STUB_ACCESS_TTL (3600 s)  STUB_REFRESH_TTL (2592000 s)  STUB_OTP_TTL (120 s)  STUB_ORDER_TTL (900 s, unpaid orders expire)
 *   STUB_TICK_MS (3000: one session minute a tick)  STUB_SESSION_START_MIN (30: session minutes already traded at start)
 *   STUB_HISTORY_DAYS (200 trading days)  STUB_STREAM_LINK ("stream": socket.io namespace, the user's streamLink)
 *   STUB_NO_NEW_USERS (1 = refuse sign-ups)  STUB_SINGLE_DEVICE (1 = a new sign-in ends the user's other sessions)
 *   STUB_APP_DEEP_LINK (app://app.market-app.example, where the stand-in gateway page sends the user back)
 *   STUB_SMS_APP_HASH (appended as the last SMS line when set)
 * Wire formats: dates "yyyy-MM-dd'T'HH:mm:ss" in Tehran time (UTC+03:30), but for the historical alerts' times (see
 * historicalNotifications); user tiers as enum names
 * (STANDARD, SILVER, GOLD, VIP, MARKETER, ADMIN); socket payloads are zlib (with header) JSON in binary attachments.
 * Payment: there is none. Orders stay unpaid, the gateway page takes no payment and /orders/confirmation/
 * always answers that the payment was not made.
 */
'use strict';
const http = require('http');
const zlib = require('zlib');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const env = (k, d) => (process.env[k] === undefined || process.env[k] === '' ? d : process.env[k]);
const PORT = Number(env('STUB_PORT', 8765));
const HOST = env('STUB_HOST', '127.0.0.1');
const PUBLIC_URL = env('STUB_PUBLIC_URL', '');
const ACCESS_TTL = Number(env('STUB_ACCESS_TTL', 3600)) * 1000;
const REFRESH_TTL = Number(env('STUB_REFRESH_TTL', 30 * 86400)) * 1000;
const OTP_TTL = Number(env('STUB_OTP_TTL', 120)) * 1000;
const ORDER_TTL = Number(env('STUB_ORDER_TTL', 900)) * 1000;
const TICK_MS = Number(env('STUB_TICK_MS', 3000));
const HISTORY_DAYS = Number(env('STUB_HISTORY_DAYS', 200));
const STREAM_LINK = String(env('STUB_STREAM_LINK', 'stream')).replace(/^\/+|\/+$/g, '');
const NO_NEW_USERS = env('STUB_NO_NEW_USERS', '0') === '1';
const SINGLE_DEVICE = env('STUB_SINGLE_DEVICE', '0') === '1';
const DEEP_LINK = env('STUB_APP_DEEP_LINK', 'app://app.market-app.example');
const SMS_APP_HASH = env('STUB_SMS_APP_HASH', '');

const load = (name) => JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name + '.json'), 'utf8'));
const MARKET = load('stocks'), SESSION = load('session'), HIST = load('historical');
const PERMS = load('permissions'), SHOP = load('products'), SEED = load('users'), VERSION = load('version_info');
const STOCKS = MARKET.stocks;
const STOCK_BY_ID = new Map(STOCKS.map((s) => [s.id, s]));
const STOCK_BY_NAME = new Map(STOCKS.map((s) => [s.name, s]));
const TIERS = ['STANDARD', 'SILVER', 'GOLD', 'VIP', 'MARKETER', 'ADMIN'];
const LEN = SESSION.lengthMinutes, OPEN = SESSION.openMinute;
const SESSION_START = Math.min(LEN, Number(env('STUB_SESSION_START_MIN', 30)));

/* ---------------------------------------------------------------- helpers */
const TEHRAN = 210 * 60000; // UTC+03:30
const fmtDate = (ms) => new Date(ms + TEHRAN).toISOString().slice(0, 19);
const tehranDay = (ms = Date.now()) => new Date(ms + TEHRAN).toISOString().slice(0, 10);
const atMinute = (day, minuteOfDay) => Date.parse(day + 'T00:00:00Z') - TEHRAN + minuteOfDay * 60000;
const round = (v, d = 2) => Math.round(v * 10 ** d) / 10 ** d;
const clamp = (v, lo, hi) => Math.max(lo, Math.min(hi, v));
const newId = () => crypto.randomBytes(12).toString('hex');
const newToken = () => crypto.randomBytes(32).toString('base64url');
const pack = (obj) => zlib.deflateSync(Buffer.from(JSON.stringify(obj), 'utf8')); // zlib header: java.util.zip.Inflater()
const normalizeFa = (s) => String(s || '').replace(/ي/g, 'ی').replace(/ك/g, 'ک').trim();

// Deterministic noise, so a session minute always looks the same wherever it is computed.
function noise(...key) {
  let h = 2166136261;
  const s = key.join('|');
  for (let i = 0; i < s.length; i++) h = Math.imul(h ^ s.charCodeAt(i), 16777619);
  h = Math.imul(h ^ (h >>> 15), 0x2c1b3c6d);
  h ^= h >>> 12;
  return ((h >>> 0) / 4294967296) * 2 - 1; // [-1, 1)
}
const unit = (...key) => (noise(...key) + 1) / 2; // [0, 1)
function smooth(key, x, period) {
  const i = Math.floor(x / period), f = x / period - i, t = f * f * (3 - 2 * f);
  const a = noise(key, i), b = noise(key, i + 1);
  return a + (b - a) * t;
}
function interp(values, m) {
  const K = SESSION.keyframeMinutes;
  let i = 0;
  while (i < K.length - 2 && m > K[i + 1]) i++;
  const t = clamp((m - K[i]) / (K[i + 1] - K[i]), 0, 1);
  return values[i] + (values[i + 1] - values[i]) * t;
}

/* ---------------------------------------------------------------- permissions */
const PERMISSIONS = (() => {
  const feature = (name) => {
    const levels = {};
    for (const [tier, keys] of Object.entries(PERMS.features[name] || {})) {
      for (const k of keys) {
        const group = Object.entries((PERMS.groups || {})[name] || {}).find(([, ks]) => ks.includes(k));
        levels[k] = { minimumUserType: tier, groups: group ? [group[0]] : name === 'HISTORICAL_CHART' ? ['STANDARD'] : [] };
      }
    }
    return levels;
  };
  const out = { RASAD: { accessLevels: feature('RASAD'), CHART_RASAD_JADVAL: feature('CHART_RASAD_JADVAL') } };
  for (const f of ['HISTORICAL_CHART', 'RASAD_NEMAD', 'NOTIFICATIONS', 'DIDEBAN', 'TECHNICAL', 'ONLINE_TRADE']) out[f] = { accessLevels: feature(f) };
  return out;
})();

/* ---------------------------------------------------------------- users, tokens, sms */
const users = new Map(); // phone -> user
const accessTokens = new Map(); // token -> {phone, exp, refresh}
const refreshTokens = new Map(); // token -> {phone, exp}
const otps = new Map(); // phone -> {code, purpose, exp, tries}
const smsLog = new Map(); // phone -> last SMS
const crashReports = [];
let version = VERSION; // the version file that is served (PUT /stub/version-info)
const tickets = new Map(); // online-trade page tickets

function hashPassword(password, salt = crypto.randomBytes(16).toString('hex')) {
  return { salt, hash: crypto.scryptSync(String(password), salt, 32).toString('hex') };
}
function checkPassword(user, password) {
  const { hash } = hashPassword(password, user.salt);
  return crypto.timingSafeEqual(Buffer.from(hash, 'hex'), Buffer.from(user.hash, 'hex'));
}
function createUser(phone, password) {
  const user = { phone, ...hashPassword(password), baseType: 'STANDARD', dataGroup: 'DEFAULT', createdAt: Date.now(),
    profile: { firstName: null, lastName: null, nationalCode: null }, watchlists: new Map(), orders: [], subs: [] };
  users.set(phone, user);
  return user;
}
function addWatchlist(user, title, stocks = []) {
  const list = { id: newId(), title, created_at: fmtDate(Date.now()), stocks };
  user.watchlists.set(list.id, list);
  return list;
}
function refreshSubscriptions(user) {
  for (const s of user.subs) if (s.status === 'active' && s.end <= Date.now()) Object.assign(s, { status: 'expired', active: false });
}
function userType(user) {
  refreshSubscriptions(user);
  const active = user.subs.find((s) => s.status === 'active');
  return TIERS[Math.max(TIERS.indexOf(user.baseType), active ? TIERS.indexOf(active.role) : 0)];
}
const hasAccess = (user, levels, key) => TIERS.indexOf(userType(user)) >= TIERS.indexOf((levels[key] || {}).minimumUserType || 'GOLD');

function startSession(user) {
  if (SINGLE_DEVICE) endSessions(user.phone, 'session-terminated-login-new-device');
  const refresh = newToken();
  refreshTokens.set(refresh, { phone: user.phone, exp: Date.now() + REFRESH_TTL });
  return issueAccess(user.phone, refresh);
}
function issueAccess(phone, refresh) {
  const access = newToken(), exp = Date.now() + ACCESS_TTL;
  accessTokens.set(access, { phone, exp, refresh });
  return { access, refresh, exp };
}
function checkAccess(token) {
  const a = token && accessTokens.get(token);
  if (!a) return { error: 'accessToken-expired' }; // unknown tokens are treated like expired ones: the app refreshes
  if (!refreshTokens.has(a.refresh)) return { error: 'session-terminated-login-new-device' };
  if (a.exp <= Date.now()) return { error: 'accessToken-expired' };
  return { user: users.get(a.phone), tokens: { access: token, refresh: a.refresh, exp: a.exp } };
}
function endSessions(phone, reason) {
  for (const [t, r] of refreshTokens) if (r.phone === phone) refreshTokens.delete(t);
  for (const socket of nsp.sockets.values()) if (socket.data.phone === phone) kick(socket, reason);
}
function userResponse(user, tokens) {
  return {
    status: 'success',
    data: {
      tokens: { refresh_token: tokens.refresh, access_token: tokens.access, expires_in: String(Math.max(0, Math.round((tokens.exp - Date.now()) / 1000))) },
      payload: {
        userType: userType(user),
        userDataGroup: user.dataGroup,
        hasActivableSubscription: user.subs.some((s) => s.status === 'not_activated'),
        streamLink: STREAM_LINK,
        permissions: PERMISSIONS,
      },
    },
  };
}
function sendOtp(phone, purpose) {
  const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
  otps.set(phone, { code, purpose, exp: Date.now() + OTP_TTL, tries: 0 });
  // The app reads the code from the first six characters of the message.
  const text = `${code} کد تایید شما است. این کد را در اختیار دیگران قرار ندهید.` + (SMS_APP_HASH ? `\n${SMS_APP_HASH}` : '');
  smsLog.set(phone, { phone, text, sentAt: fmtDate(Date.now()) });
  console.log(`[sms] ${phone}: ${code}`);
}
// 'ok', or the status the app expects: 401 wrong code, 422 expired / used up
function checkOtp(phone, purpose, code) {
  const o = otps.get(phone);
  if (!o || o.purpose !== purpose) return 401;
  if (o.exp <= Date.now() || o.tries >= 5) return 422;
  if (String(code) !== o.code) { o.tries++; return 401; }
  return 'ok';
}
const validPhone = (p) => /^0[0-9]{10}$/.test(String(p || ''));
function validNationalCode(code) {
  if (!/^[0-9]{10}$/.test(code)) return false;
  const sum = [...code.slice(0, 9)].reduce((s, c, i) => s + (10 - i) * Number(c), 0) % 11;
  const check = Number(code[9]);
  return sum < 2 ? check === sum : check === 11 - sum;
}

/* ---------------------------------------------------------------- the simulated market */
const session = { no: 1, minute: SESSION_START, day: tehranDay() };

// The day's shape of one stock: where it opens and where it heads, who trades it.
function stockDay(st, no) {
  const k = `${st.id}|${no}`;
  const target = clamp(st.drift + 1.5 * noise(k, 'target'), -st.limit, st.limit);
  return {
    k, target,
    gap: clamp(target * 0.4 + 0.8 * noise(k, 'gap'), -st.limit, st.limit),
    volMult: 0.6 + 0.8 * unit(k, 'vol') + Math.abs(target) / 8,
    bir: 55 + 40 * unit(k, 'bir'), sir: 55 + 40 * unit(k, 'sir'), // % of the volume bought / sold by real persons
    bigB: 0.2 + 0.35 * unit(k, 'bigB'), bigS: 0.2 + 0.35 * unit(k, 'bigS'),
  };
}
const plpAt = (st, d, m) => clamp(d.gap + (d.target - d.gap) * Math.sqrt(m / LEN) + 0.7 * smooth(d.k + 'p', m, 11), -st.limit, st.limit);

// Everything about one stock at one session minute (money in rial, ratios in %).
function stockAt(st, no, m) {
  const d = stockDay(st, no);
  let sum = 0, max = -Infinity, min = Infinity;
  for (let i = 0; i <= m; i++) { const p = plpAt(st, d, i); sum += p; max = Math.max(max, p); min = Math.min(min, p); }
  const plp = plpAt(st, d, m), plc = sum / (m + 1), f = (m + 1) / (LEN + 1);
  const vol = Math.round(st.avgVol * d.volMult * f);
  const tval = vol * st.pc * (1 + plc / 100);
  const buyI = Math.max(1, Math.round(st.traders * f * (0.7 + 0.6 * unit(d.k, 'bc'))));
  const sellI = Math.max(1, Math.round(st.traders * f * (0.7 + 0.6 * unit(d.k, 'sc'))));
  const sarkhar = (tval * d.bir) / 100 / buyI, sarforosh = (tval * d.sir) / 100 / sellI;
  const hmb = (tval * d.bir * d.bigB) / 100, hms = (tval * d.sir * d.bigS) / 100;
  const buyQueue = plp >= st.limit - 0.01;
  const daily = st.avgVol * st.pc, q = plp / st.limit; // order book: the stronger the move, the heavier that side
  const buyOrderVal = daily * (q > 0 ? 0.3 * q * q : 0.005) * (0.6 + 0.8 * unit(d.k, m, 'bo'));
  const sellOrderVal = daily * (q < 0 ? 0.3 * q * q : 0.005) * (0.6 + 0.8 * unit(d.k, m, 'so'));
  return {
    plp, plc, pfp: plpAt(st, d, 0), pmaxp: max, pminp: min, pl: Math.round(st.pc * (1 + plp / 100)),
    vol, tval, buyI, sellI, buyN: 1 + Math.round(12 * unit(d.k, 'bn')), sellN: 1 + Math.round(12 * unit(d.k, 'sn')),
    bir: d.bir, sir: d.sir, sarkhar, sarforosh, hmb, hms, nhm: hmb - hms, vpol: (tval * (d.bir - d.sir)) / 100,
    hmbCount: Math.round(hmb / (12 * sarkhar)), hmsCount: Math.round(hms / (12 * sarforosh)),
    isSaf: buyQueue ? 1 : 0, buyOrderVal, sellOrderVal,
    buyOrderSar: buyOrderVal / Math.max(1, Math.round(buyI / 8)), sellOrderSar: sellOrderVal / Math.max(1, Math.round(sellI / 8)),
  };
}
// Multi-day statistics of a stock as they stand on session `no` (money in rial, ratios in %).
function stockHistory(st, no) {
  const k = `${st.id}|h|${no}`, daily = st.avgVol * st.pc, sar = (daily * 0.75) / st.traders;
  const x = { pe: round(4 + 12 * unit(k, 'pe'), 2), RSI_14: round(50 + 25 * noise(k, 'rsi'), 2) };
  for (const n of [3, 5, 10, 22]) {
    x['nhm_' + n] = Math.round(daily * 0.04 * n * noise(k, 'nhm', n));
    x['vpol_' + n] = Math.round(daily * 0.05 * n * noise(k, 'vpol', n));
    x['g_nesbi_' + n] = round(1 + 0.35 * noise(k, 'g', n), 3);
    x['sarkhar_' + n] = Math.round(sar * (1 + 0.25 * noise(k, 's', n)));
  }
  for (const n of [5, 22, 360]) {
    x['kaf_' + n] = round(Math.sqrt(n) * 1.5 * unit(k, 'kaf', n), 2);
    x['top_' + n] = round(-Math.sqrt(n) * 1.8 * unit(k, 'top', n), 2);
  }
  x.top_all = round(x.top_360 - 20 * unit(k, 'all'), 2);
  for (const n of [3, 5, 10, 22, 44]) { x['mpi' + n] = round(n * 0.6 * noise(k, 'mpi', n), 2); x['mpn' + n] = round(n * 0.6 * noise(k, 'mpn', n), 2); }
  return x;
}

// Instant-monitoring record of the market at a session minute (fields of the app's Rasad).
const CUMULATIVE = new Set(SESSION.cumulative);
const INTEGER_FIELD = /^(mos|man|vpol|ttval|NHM|HMB|HMS)(_san|_kala)?$/;
function rasadRecord(no, m, day) {
  const r = {};
  for (const [k, vals] of Object.entries(SESSION.rasad)) {
    let v = interp(vals, m);
    if (!CUMULATIVE.has(k)) v += (Math.max(...vals) - Math.min(...vals) || 1) * 0.08 * smooth(`r${no}${k}`, m, 6);
    r[k] = v;
  }
  for (const s of ['', '_san', '_kala']) {
    r['NHM' + s] = r['HMB' + s] - r['HMS' + s];
    r['HMP' + s] = r[`HMB${s}_sar`] / r[`HMS${s}_sar`];
    r['mean_ghodratpol' + s] = r['mean_sarkharid' + s] / r['mean_sarforosh' + s];
  }
  const out = { id: `${day}-${no}-${m}`, time: fmtDate(atMinute(day, OPEN + m)) };
  for (const [k, v] of Object.entries(r)) out[k] = INTEGER_FIELD.test(k) ? Math.round(v) : round(v, 4);
  return out;
}
// Industries' net big money (billion toman) at a minute; time in epoch ms.
function sanayePoint(no, m, day) {
  const p = { time: atMinute(day, OPEN + m) };
  for (const [code, vals] of Object.entries(SESSION.sanaye)) p[code] = round(interp(vals, m) + 2.5 * smooth(`s${no}${code}`, m, 9), 2);
  return p;
}
function sanayeSeries(no, upTo, day) {
  const out = {};
  for (let m = 0; m <= upTo; m++) for (const [k, v] of Object.entries(sanayePoint(no, m, day))) (out[k] = out[k] || []).push(v);
  return out;
}

// A notification of the session schedule, filled in with the stock's values at that minute.
function notification(n, index, no, day) {
  const st = STOCK_BY_NAME.get(n.stock), s = stockAt(st, no, n.minute), h = stockHistory(st, no);
  const c = {
    g_nesbi: round(s.sarkhar / s.sarforosh, 3), sarkhar: Math.round(s.sarkhar), sarforosh: Math.round(s.sarforosh),
    tech_st: n.tech_st || [], tval: Math.round(s.tval), hmb: Math.round(s.hmb), hms: Math.round(s.hms),
    'hmb-count': s.hmbCount, 'hms-count': s.hmsCount, nhm_0: Math.round(s.nhm), vpol: Math.round(s.vpol),
    'vol/1mvol': round(s.vol / st.avgVol, 2), 'val/Z': round((s.vol / st.shares) * 100, 3), 'vol/shen': round((s.vol / (st.shares * st.floatPct / 100)) * 100, 3),
    plp: round(s.plp), plc: round(s.plc), pfp: round(s.pfp), pxp: round(s.pmaxp), pip: round(s.pminp), txp: st.limit, tip: -st.limit,
  };
  for (const k of [3, 5, 10, 22]) Object.assign(c, { ['g_nesbi_' + k]: h['g_nesbi_' + k], ['sarkhar_' + k]: h['sarkhar_' + k], ['nhm_' + k]: h['nhm_' + k] });
  for (const k of [5, 22, 360]) Object.assign(c, { ['kaf_' + k]: h['kaf_' + k], ['top_' + k]: h['top_' + k] });
  return { id: `${day}-${no}-${index}`, time: fmtDate(atMinute(day, OPEN + n.minute)), title: n.title, stk_name: st.name, stk_id: st.id,
    stk_raha: st.fullName, bazar: st.bazar, is_san: st.isSan, is_saf: s.isSaf, ind: st.ind, content: c };
}
const notificationsUpTo = (no, m, day) =>
  SESSION.notifications.map((n, i) => [n, i]).filter(([n]) => n.minute <= m).map(([n, i]) => notification(n, i, no, day)).reverse(); // newest first

// Market reports (pre-market review, end-of-day reports, pre-market analysis) computed from the session.
function reports(no, m, titles, day) {
  const rows = STOCKS.map((st) => ({ st, s: stockAt(st, no, m), h: stockHistory(st, no) }));
  const head = (title, st) => ({ title, day, stk_name: st ? st.name : '', stk_id: st ? st.id : '' });
  const byInd = {};
  for (const r of rows) (byInd[r.st.ind] = byInd[r.st.ind] || []).push(r);
  const industries = Object.entries(byInd).map(([ind, rs]) => {
    const sum = (f) => rs.reduce((a, r) => a + f(r), 0), avg = (f) => sum(f) / rs.length;
    return { name: MARKET.industries[ind] || ind, rs, nhm: sum((r) => r.s.nhm), vpol: sum((r) => r.s.vpol), ttval: sum((r) => r.s.tval),
      cahrbesh: avg((r) => r.s.plp), gap: avg((r) => r.s.pfp), sarkharid: avg((r) => r.s.sarkhar), sarforosh: avg((r) => r.s.sarforosh),
      saf: rs.filter((r) => r.s.pfp >= 0.4 * r.st.limit).length };
  });
  const stockRow = (title, r) => ({ ...head(title, r.st), stk_raha: r.st.fullName, bazar: r.st.bazar, NHM: Math.round(r.s.nhm),
    nhm_3: r.h.nhm_3, nhm_5: r.h.nhm_5, is_san: r.st.isSan, is_saf: r.s.isSaf, ind: r.st.ind,
    content: { 'vol/1mvol': round(r.s.vol / r.st.avgVol), 'hmb-count': r.s.hmbCount, 'mean-hmb': Math.round(r.s.hmb / Math.max(1, r.s.hmbCount)),
      sarkhar: Math.round(r.s.sarkhar), sarforosh: Math.round(r.s.sarforosh), plp: round(r.s.plp) } });
  const industryRow = (title, i) => ({ ...head(title), industry: i.name, NHM: Math.round(i.nhm),
    content: { cahrbesh: round(i.cahrbesh), khartapa: round(1 + i.cahrbesh / 20, 3), mean_sarkharid: Math.round(i.sarkharid),
      mean_sarforosh: Math.round(i.sarforosh), mean_ghodratpol: round(i.sarkharid / i.sarforosh, 3), vpol: Math.round(i.vpol), ttval: Math.round(i.ttval) } });
  const queueRow = (title, r, val) => ({ ...head(title, r.st), stk_raha: r.st.fullName, bazar: r.st.bazar, is_san: r.st.isSan,
    saf_val: Math.round(val), mean_order: Math.round(val / Math.max(1, r.s.buyI)) });
  const desc = (f) => (a, b) => f(b) - f(a);
  const make = {
    hajmmashkok: () => [...rows].sort(desc((r) => r.s.vol / r.st.avgVol)).slice(0, 3).map((r) => ({ ...head('hajmmashkok', r.st),
      stk_raha: r.st.fullName, bazar: r.st.bazar, 'vol/1mvol': round(r.s.vol / r.st.avgVol), vol: r.s.vol, val: Math.round(r.s.tval), is_san: r.st.isSan,
      content: { sarkhar: Math.round(r.s.sarkhar), sarforosh: Math.round(r.s.sarforosh), plp: round(r.s.plp), vz: round((r.s.vol / r.st.shares) * 100, 3) } })),
    stk_HMB: () => rows.filter((r) => r.s.nhm > 0).sort(desc((r) => r.s.nhm)).slice(0, 3).map((r) => stockRow('stk_HMB', r)),
    stk_HMS: () => rows.filter((r) => r.s.nhm < 0).sort(desc((r) => -r.s.nhm)).slice(0, 3).map((r) => stockRow('stk_HMS', r)),
    ind_HMB: () => industries.filter((i) => i.nhm > 0).sort(desc((i) => i.nhm)).slice(0, 3).map((i) => industryRow('ind_HMB', i)),
    ind_HMS: () => industries.filter((i) => i.nhm < 0).sort(desc((i) => -i.nhm)).slice(0, 3).map((i) => industryRow('ind_HMS', i)),
    saf_kharid: () => rows.filter((r) => r.s.plp >= 0.8 * r.st.limit).sort(desc((r) => r.s.buyOrderVal)).map((r) => ({ ...head('saf_kharid', r.st),
      stk_raha: r.st.fullName, bazar: r.st.bazar, saf_val: Math.round(r.s.buyOrderVal), is_san: r.st.isSan,
      content: { 'vol/1mvol': round(r.s.vol / r.st.avgVol), vol: r.s.vol, val: Math.round(r.s.tval), sarkhar: Math.round(r.s.sarkhar), sarforosh: Math.round(r.s.sarforosh), plp: round(r.s.plp) } })),
    saf_kharid_sangin: () => rows.filter((r) => r.s.pfp >= 0.4 * r.st.limit).sort(desc((r) => r.s.buyOrderVal)).map((r) => queueRow('saf_kharid_sangin', r, r.s.buyOrderVal)),
    saf_forosh_sangin: () => rows.filter((r) => r.s.pfp <= -0.4 * r.st.limit).sort(desc((r) => r.s.sellOrderVal)).map((r) => queueRow('saf_forosh_sangin', r, r.s.sellOrderVal)),
    order_kharid_sangin: () => [...rows].sort(desc((r) => r.s.buyOrderSar)).slice(0, 3).map((r) => queueRow('order_kharid_sangin', r, r.s.buyOrderVal)),
    order_forosh_sangin: () => [...rows].sort(desc((r) => r.s.sellOrderSar)).slice(0, 3).map((r) => queueRow('order_forosh_sangin', r, r.s.sellOrderVal)),
    ind_Gcharb: () => industries.filter((i) => i.gap > 0).sort(desc((i) => i.gap)).slice(0, 3).map((i) => ({ ...head('ind_Gcharb'), industry: i.name, content: { cahrbesh: round(i.gap), saf_num: i.saf } })),
    ind_Bcharb: () => industries.filter((i) => i.gap < 0).sort(desc((i) => -i.gap)).slice(0, 3).map((i) => ({ ...head('ind_Bcharb'), industry: i.name, content: { cahrbesh: round(i.gap), saf_num: 0 } })),
  };
  return titles.flatMap((t) => make[t]());
}
const PRE_MARKET = ['hajmmashkok', 'stk_HMB', 'stk_HMS', 'ind_HMB', 'ind_HMS', 'saf_kharid'];
const POST_FIRST = ['hajmmashkok', 'stk_HMB', 'stk_HMS'], POST_SECOND = ['ind_HMB', 'ind_HMS', 'saf_kharid'];
const ANALYZE = ['saf_kharid_sangin', 'saf_forosh_sangin', 'order_kharid_sangin', 'order_forosh_sangin', 'ind_Gcharb', 'ind_Bcharb'];

// Market-watch (dideban) maps keyed by stock id, in the app's display units (B = billion toman, M = million toman).
const B = (rial) => round(rial / 1e10, 2), M = (rial) => round(rial / 1e7, 2);
function didebanStatic(no) {
  const out = {};
  for (const st of STOCKS) {
    const h = stockHistory(st, no), k = `${st.id}|st|${no}`, ema = (n) => Math.round(st.pc * (1 + 0.004 * n * noise(k, 'ema', n)));
    out[st.id] = { stk_name: st.name, is_san: st.isSan, stk_raha: st.fullName, bazar: st.bazar, ind: st.ind, gpe: Math.round(5 + 8 * unit(k, 'gpe')),
      Z: Math.round(st.shares / 1e6), tech_st: unit(k, 'tech') > 0.5 ? 'ST1' : '', NHM_3: Math.round(B(h.nhm_3)), NHM_5: Math.round(B(h.nhm_5)),
      bvol: Math.round(st.avgVol * 0.1), vpol_3: B(h.vpol_3), vpol_5: B(h.vpol_5), vpol_10: B(h.vpol_10), vpol_22: B(h.vpol_22),
      g_nesbi_3: h.g_nesbi_3, g_nesbi_5: h.g_nesbi_5, g_nesbi_10: h.g_nesbi_10, g_nesbi_22: h.g_nesbi_22, sarkhar_3: M(h.sarkhar_3), sarkhar_5: M(h.sarkhar_5),
      '5d/she': round(5 * 100 * st.avgVol / (st.shares * st.floatPct / 100), 2), '10d/she': round(10 * 100 * st.avgVol / (st.shares * st.floatPct / 100), 2),
      '22d/she': round(22 * 100 * st.avgVol / (st.shares * st.floatPct / 100), 2), '5d/Z': round(5 * 100 * st.avgVol / st.shares, 3),
      '10d/Z': round(10 * 100 * st.avgVol / st.shares, 3), '22d/Z': round(22 * 100 * st.avgVol / st.shares, 3), 'mms_y/she': Math.round(3 * unit(k, 'mms')),
      RSI_5: round(h.RSI_14 + 8 * noise(k, 'r5'), 2), RSI_10: round(h.RSI_14 + 4 * noise(k, 'r10'), 2), RSI_14: h.RSI_14, RSI_22: round(h.RSI_14 - 3 * noise(k, 'r22'), 2),
      EMA_5: ema(5), EMA_10: ema(10), EMA_22: ema(22), SMA_5: ema(6), SMA_10: ema(11), SMA_22: ema(23),
      MFI_10: round(50 + 20 * noise(k, 'mfi10'), 2), MFI_14: round(50 + 20 * noise(k, 'mfi14'), 2) };
  }
  return out;
}
function didebanDynamic(no, m) {
  const out = {};
  for (const st of STOCKS) {
    const s = stockAt(st, no, m), h = stockHistory(st, no), shen = st.shares * st.floatPct / 100;
    const birCount = s.buyI + s.buyN, sirCount = s.sellI + s.sellN;
    out[st.id] = { NHM: B(s.nhm), vol: s.vol, '1mvol': st.avgVol, '3dayval': Math.round(st.avgVol * (1 + 0.2 * noise(st.id, no, 3))),
      '5dayval': Math.round(st.avgVol * (1 + 0.15 * noise(st.id, no, 5))), '10dayval': Math.round(st.avgVol * (1 + 0.1 * noise(st.id, no, 10))),
      tno: Math.round((birCount + sirCount) * 1.6), 'vol/1mvol': round(s.vol / st.avgVol), 'val/Z': round((s.vol / st.shares) * 100, 3),
      'vol/shen': round((s.vol / shen) * 100, 3), shenavar: B(shen * s.pl), pl: s.pl, pc: st.pc,
      BuyOrderVal: B(s.buyOrderVal), BuyOrderSar: M(s.buyOrderSar), SellOrderVal: B(s.sellOrderVal), SellOrderSar: M(s.sellOrderSar),
      BuyCountI: s.buyI, BuyCountN: s.buyN, SellCountI: s.sellI, SellCountN: s.sellN,
      plp: round(s.plp), pfp: round(s.pfp), pmaxp: round(s.pmaxp), pminp: round(s.pminp), tmaxp: st.limit, tminp: -st.limit, plc: round(s.plc),
      'hmb-count': s.hmbCount, hmb: B(s.hmb), 'hms-count': s.hmsCount, hms: B(s.hms), sarkhar: M(s.sarkhar), sarforosh: M(s.sarforosh),
      g_nesbi: round(s.sarkhar / s.sarforosh, 3), kaf_360: h.kaf_360, kaf_22: h.kaf_22, kaf_5: h.kaf_5,
      top_all: h.top_all, top_360: h.top_360, top_22: h.top_22, top_5: h.top_5, vpol: B(s.vpol), is_saf: s.isSaf, pe: h.pe,
      mpi44: h.mpi44, mpi22: h.mpi22, mpi10: h.mpi10, mpi5: h.mpi5, mpi3: h.mpi3, mpn44: h.mpn44, mpn22: h.mpn22, mpn10: h.mpn10, mpn5: h.mpn5, mpn3: h.mpn3,
      mv: B(st.shares * s.pl), tval: B(s.tval), Buy_I_Ratio: round(s.bir), Sell_I_Ratio: round(s.sir),
      Buy_N_Ratio: Math.round(100 - s.bir), Sell_N_Ratio: Math.round(100 - s.sir),
      'NHM/Tval': round((s.nhm / s.tval) * 100), 'THM/Tval': round(((s.hmb + s.hms) / s.tval) * 100),
      jump_hajm: Math.round(s.vol / st.avgVol >= 2 ? 1 : 0), hmb_ratio: Math.round((s.hmb / s.tval) * 100), hms_ratio: round((s.hms / s.tval) * 100),
      mms_y: B(st.avgVol * st.pc * 0.05 * noise(st.id, no, 'mms')), nav: st.ind === '68' || st.ind === '2624' ? Math.round(st.pc * (1 + 0.01 * noise(st.id, no, 'nav'))) : null,
      dif_tmaxp_plp: round(st.limit - s.plp), dif_plp_plc: round(s.plp - s.plc), dif_order_val: B(s.buyOrderVal - s.sellOrderVal),
      dif_order_sar: M(s.buyOrderSar - s.sellOrderSar), bubble_etf: st.ind === '68' || st.ind === '2624' ? round(2 * noise(st.id, no, 'bubble'), 2) : null,
      one_mtval: B(st.avgVol * st.pc) };
  }
  return out;
}

// Daily history of the market for the historical charts: one value a trading day (Thursday and Friday off).
let historyCache = null;
function history() {
  const today = tehranDay();
  if (historyCache && historyCache.day === today) return historyCache.payload;
  const dates = [];
  for (let t = Date.parse(today + 'T00:00:00Z') - 86400000; dates.length < HISTORY_DAYS; t -= 86400000) {
    const wd = new Date(t).getUTCDay();
    if (wd !== 4 && wd !== 5) dates.unshift(new Date(t).toISOString().slice(0, 10));
  }
  const data = {}, dateGr = {};
  for (const [cat, keys] of Object.entries(HIST.categories)) {
    dateGr[cat] = dates;
    for (const key of keys) {
      if (data[key]) continue;
      const rule = HIST.series.find((r) => new RegExp(r.match).test(key));
      const values = dates.map((d, i) => {
        const wave = 0.55 * smooth(key + 'a', i, 23) + 0.3 * smooth(key + 'b', i, 6) + 0.15 * noise(key, i);
        return round(rule.signed ? rule.spread * wave : Math.max(rule.base * 0.05, rule.base + rule.spread * wave), rule.decimals);
      });
      data[key] = values;
      for (const n of [3, 5, 10, 22])
        data[`${key}_mov${n}`] = values.map((_, i) => (i < n - 1 ? null : round(values.slice(i - n + 1, i + 1).reduce((a, b) => a + b, 0) / n, rule.decimals + 1)));
    }
  }
  historyCache = { day: today, payload: pack({ data, dateGr }) };
  return historyCache.payload;
}

// Per-stock history answered to notifications:historical: the last three sessions' market data and alerts, keyed
// by day (the app shows each key as its card's date). The alerts' times go as epoch ms of the session's wall time
// read as UTC: the app shows these times in UTC (toDateTimeFormat).
function historicalNotifications(ids) {
  return ids.filter((id) => STOCK_BY_ID.has(String(id))).map((id) => {
    const st = STOCK_BY_ID.get(String(id)), days = {};
    for (let k = 1; k <= 3; k++) {
      const no = session.no - k, s = stockAt(st, no, LEN), d = tehranDay(Date.now() - k * 86400000);
      const market_data = [];
      market_data.push({ title: 'stk_HMB', day: d, stk_name: st.name, stk_id: st.id, stk_raha: st.fullName, bazar: st.bazar, is_san: st.isSan, ind: st.ind,
        NHM: Math.round(s.nhm), g_nesbi: round(s.sarkhar / s.sarforosh, 3), 'vol/1mvol': round(s.vol / st.avgVol), 'hmb-count': s.hmbCount, hmb: Math.round(s.hmb),
        'hms-count': s.hmsCount, hms: Math.round(s.hms), sarkhar: Math.round(s.sarkhar), sarforosh: Math.round(s.sarforosh), mean_ghodratpol: round(s.sarkhar / s.sarforosh, 3),
        vpol: Math.round(s.vpol), tval: Math.round(s.tval), plp: round(s.plp), txp: st.limit, tip: -st.limit, pip: round(s.pminp), pxp: round(s.pmaxp), pfp: round(s.pfp), plc: round(s.plc),
        content: { 'vol/1mvol': round(s.vol / st.avgVol), 'hmb-count': s.hmbCount, 'mean-hmb': Math.round(s.hmb / Math.max(1, s.hmbCount)), sarkhar: Math.round(s.sarkhar), sarforosh: Math.round(s.sarforosh), plp: round(s.plp) } });
      const ofDay = [];
      SESSION.notifications.forEach((n, i) => { if (n.stock === st.name) ofDay.push({ ...notification(n, i, no, d), time: atMinute(d, OPEN + n.minute) + TEHRAN }); });
      days[d] = { market_data, notif: ofDay.reverse() }; // alerts newest first
    }
    return days;
  });
}

/* ---------------------------------------------------------------- socket.io stream */
const ROOMS = ['notifications', 'rasad', 'rasadhistorical', 'dideban'];
let io, nsp;

function snapshot(socket, room) {
  const { no, minute: m, day } = session;
  if (room === 'notifications') {
    socket.emit('init:preMarketAnalyzeStarted', true);
    socket.emit('init:preMarketReport', pack(reports(no - 1, LEN, PRE_MARKET, 'today_1')));
    socket.emit('init:preMarketAnalyze_1', pack(reports(no, 0, ANALYZE, 'today_1')));
    socket.emit('init:preMarketAnalyze_2', pack(reports(no - 1, 0, ANALYZE, 'today_2')));
    socket.emit('init:midMarket', pack(notificationsUpTo(no, m, day)));
    socket.emit('init:postMarket_first', pack(reports(no - 1, LEN, POST_FIRST, 'today_1')));
    socket.emit('init:postMarket_second', pack(reports(no - 1, LEN, POST_SECOND, 'today_1')));
  } else if (room === 'rasad') {
    const records = [];
    for (let i = 0; i <= m; i++) records.push(rasadRecord(no, i, day));
    socket.emit('init:rasad', pack(records));
    socket.emit('init:rasadSanaye', pack(sanayeSeries(no, m, day)));
  } else if (room === 'rasadhistorical') {
    socket.emit('init:rasadhistorical', history());
  } else if (room === 'dideban') {
    socket.emit('init:dideban', { staticProps: pack(didebanStatic(no)), dynamicProps: pack(didebanDynamic(no, m)) });
  }
}
function kick(socket, message) {
  socket.emit('auth_error', { message });
  setTimeout(() => socket.disconnect(true), 100);
}
function onConnection(socket) {
  const token = (socket.handshake.auth || {}).accessToken || (socket.handshake.query || {}).accessToken;
  const a = checkAccess(token);
  if (a.error) return kick(socket, a.error);
  Object.assign(socket.data, { token, phone: a.user.phone });
  for (const room of ROOMS) {
    socket.on('join:' + room, (...args) => {
      const ack = args.find((x) => typeof x === 'function');
      const check = checkAccess(socket.data.token);
      if (check.error) return kick(socket, check.error);
      socket.join(room);
      if (ack) ack({ status: 'success', room });
      snapshot(socket, room);
    });
    socket.on('leave:' + room, () => socket.leave(room));
  }
  socket.on('notifications:historical', (...args) => {
    let ids = args.find((x) => typeof x !== 'function');
    if (typeof ids === 'string') { try { ids = JSON.parse(ids); } catch (e) { ids = [ids]; } }
    socket.emit('notifications:historical', pack(historicalNotifications(Array.isArray(ids) ? ids.slice(0, 10) : [])));
  });
}
// One session minute a tick; when the session ends, the end-of-day reports go out and a new session opens.
function tick() {
  const { no, day } = session;
  if (session.minute >= LEN) {
    Object.assign(session, { no: no + 1, minute: SESSION_START, day: tehranDay() });
    for (const socket of nsp.sockets.values()) {
      const rooms = ROOMS.filter((r) => socket.rooms.has(r));
      if (rooms.length) socket.emit('init:clearData');
      rooms.forEach((r) => snapshot(socket, r));
    }
    return;
  }
  const m = ++session.minute;
  nsp.to('rasad').emit('rasad:rasad', pack([rasadRecord(no, m, day)]));
  const point = sanayePoint(no, m, day);
  nsp.to('rasad').emit('rasad:rasadSanaye', pack(Object.fromEntries(Object.entries(point).map(([k, v]) => [k, [v]]))));
  const fresh = SESSION.notifications.map((n, i) => [n, i]).filter(([n]) => n.minute === m).map(([n, i]) => notification(n, i, no, day));
  if (fresh.length) nsp.to('notifications').emit('notif:midMarket', pack(fresh.reverse()));
  nsp.to('dideban').emit('dideban:stocks_dynamic', pack(didebanDynamic(no, m)));
  if (m % 60 === 0) nsp.to('dideban').emit('dideban:stocks_static', pack(didebanStatic(no)));
  if (m === LEN) {
    nsp.to('notifications').emit('notif:postMarket_first', pack(reports(no, LEN, POST_FIRST, 'today_1')));
    nsp.to('notifications').emit('notif:postMarket_second', pack(reports(no, LEN, POST_SECOND, 'today_1')));
  }
}
// Expired or ended sessions lose their stream; stale records are dropped.
function sweep() {
  const now = Date.now();
  for (const socket of nsp.sockets.values()) {
    const a = checkAccess(socket.data.token);
    if (a.error) kick(socket, a.error);
  }
  for (const [t, a] of accessTokens) if (a.exp <= now - 3600000) accessTokens.delete(t);
  for (const [t, r] of refreshTokens) if (r.exp <= now) refreshTokens.delete(t);
  for (const [t, x] of tickets) if (x.exp <= now) tickets.delete(t);
  for (const user of users.values()) for (const o of user.orders) if (o.status === 'PENDING' && o.createdAt + ORDER_TTL <= now) o.status = 'EXPIRED';
}

/* ---------------------------------------------------------------- shop (never paid) */
const CATEGORY = Object.fromEntries(SHOP.categories.map((c) => [c.code, c]));
const SHOP_DATE = fmtDate(atMinute('2024-01-01', 0));
function productJson(p) {
  const c = CATEGORY[p.category];
  return { __v: 0, _id: p._id, active: true, category: { _id: c._id, code: c.code, name: c.name, created_at: SHOP_DATE, updated_at: SHOP_DATE },
    code: p.code, description: p.description, discount: p.discount, limit: { maxPerUser: p.maxPerUser }, name: p.name, price: p.price,
    specifications: { subscription: p.role ? { avaliable_from: SHOP_DATE, days: p.days, role: p.role } : null,
      upgrade_subscription: p.new_role ? { avaliable_from: SHOP_DATE, new_role: p.new_role, previous_role: p.previous_role } : null } };
}
function gatewayJson(order, base) {
  const url = `${base}/stub/gateway/${order.id}`;
  const data = order.gateway === 'SEPEHR' ? { paymentUrl: url, terminalId: '0', accessToken: order.authority }
    : order.gateway === 'ZERO_PAYMENT' ? { invoiceid: order.invoiceId, url } : { authority: order.authority, url };
  return { id: order.id, productName: order.productName, price: order.price, gateway: order.gateway, deviceType: order.device, data };
}
function transactionJson(o) {
  return { _id: o.id, date: fmtDate(o.createdAt), note: o.note || '', status: o.status,
    complete: { category: o.category, description: o.description, name: o.productName,
      specifications: { subscription: { avaliable_from: fmtDate(o.createdAt), days: o.days || 0, role: o.role || '' } } },
    offerDetails: o.offerCode ? { checkOutStatus: 'NOT_PAID', offer: o.offerCode } : null,
    payment: { price: o.price, status: 'UNPAID' } };
}
function subscriptionJson(s) {
  return { _id: s.id, active: s.status === 'active', status: s.status, avaliable_from: s.availableFrom, created_at: fmtDate(s.createdAt),
    days: s.days, end_time: s.end ? fmtDate(s.end) : null, name: s.name, note: s.note || '', role: s.role, start_time: s.start ? fmtDate(s.start) : null };
}
const page = (title, body) => `<!doctype html><html lang="fa" dir="rtl"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">` +
  `<title>${title}</title></head><body style="font-family:sans-serif;max-width:36em;margin:2em auto;line-height:1.8"><h1>${title}</h1>${body}</body></html>`;
const esc = (s) => String(s).replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));

/* ---------------------------------------------------------------- REST */
const routes = [];
const route = (method, pattern, handler, auth = true) =>
  routes.push({ method, re: new RegExp('^' + pattern.replace(/:(\w+)/g, '(?<$1>[^/]+)') + '$'), handler, auth });
const fail = (status, msg, message) => ({ status, body: { msg, message: message || msg } });
const ok = (body, status = 200) => ({ status, body });

// auth
route('POST', '/auth/auth', ({ body }) => {
  const phone = body.phoneNumber;
  if (!validPhone(phone)) return fail(403, 'USER_NOT_VALID');
  if (users.has(phone)) return ok({ status: 'success', msg: 'user_exists' });
  if (NO_NEW_USERS) return fail(403, 'NO_NEW_USER');
  sendOtp(phone, 'signup');
  return fail(401, 'new_user', 'کد تایید برای ثبت نام ارسال شد');
}, false);
route('POST', '/auth/verify', ({ body }) => {
  const purpose = body.type === 'reset' ? 'reset' : 'signup';
  const r = checkOtp(body.phoneNumber, purpose, body.code);
  if (r !== 'ok') return fail(r, r === 401 ? 'invalid_code' : 'code_expired');
  otps.get(body.phoneNumber).verified = true;
  return ok({ status: 'success', msg: 'verified' });
}, false);
route('POST', '/auth/signup', ({ body }) => {
  const phone = body.phoneNumber;
  if (!validPhone(phone) || users.has(phone)) return fail(403, 'USER_NOT_VALID');
  const r = checkOtp(phone, 'signup', body.code);
  if (r !== 'ok') return fail(r, r === 401 ? 'invalid_code' : 'code_expired');
  if (String(body.password || '').length < 8 || body.password !== body.passwordV) return fail(400, 'رمز عبور معتبر نیست');
  if (body.rulesAccepted !== true) return fail(400, 'پذیرش قوانین الزامی است');
  otps.delete(phone);
  const user = createUser(phone, body.password);
  return ok(userResponse(user, startSession(user)));
}, false);
route('POST', '/auth/signin', ({ body }) => {
  if (!validPhone(body.phoneNumber)) return fail(403, 'USER_NOT_VALID');
  const user = users.get(body.phoneNumber);
  if (!user || !checkPassword(user, body.password || '')) return fail(401, 'wrong_credentials', 'شماره یا رمز عبور اشتباه است');
  return ok(userResponse(user, startSession(user)));
}, false);
route('POST', '/auth/resetpassword', ({ body }) => {
  const phone = body.phoneNumber, user = users.get(phone);
  if (!user) return fail(404, 'کاربری با این شماره یافت نشد');
  if (body.type === 'sendCode') { sendOtp(phone, 'reset'); return ok({ status: 'success', msg: 'code_sent' }); }
  if (body.type !== 'password') return fail(400, 'درخواست نامعتبر است');
  const r = checkOtp(phone, 'reset', body.code);
  if (r !== 'ok') return fail(r, r === 401 ? 'invalid_code' : 'code_expired');
  if (String(body.password || '').length < 8 || body.password !== body.passwordV) return fail(400, 'رمز عبور معتبر نیست');
  Object.assign(user, hashPassword(body.password));
  otps.delete(phone);
  return ok({ status: 'success', msg: 'password_changed' });
}, false);
route('POST', '/auth/refresh', ({ req }) => {
  const refresh = req.headers['x-refresh-token'], r = refresh && refreshTokens.get(refresh);
  if (!r || r.exp <= Date.now() || !users.has(r.phone)) return fail(401, 'invalid_refresh_token');
  return ok(userResponse(users.get(r.phone), issueAccess(r.phone, refresh)));
}, false);
route('GET', '/auth/current', ({ user, tokens }) => ok(userResponse(user, tokens)));

// profile
route('GET', '/users/profile', ({ user }) => ok({ message: 'success', data: user.profile }));
route('PUT', '/users/profile', ({ user, body }) => {
  const clean = (v) => (v === undefined || v === null || String(v).trim() === '' ? null : String(v).trim());
  const p = { firstName: clean(body.firstName), lastName: clean(body.lastName), nationalCode: clean(body.nationalCode) };
  if ((p.firstName && p.firstName.length < 3) || (p.lastName && p.lastName.length < 3)) return fail(400, 'نام و نام خانوادگی باید حداقل سه حرف باشد');
  if (p.nationalCode && !validNationalCode(p.nationalCode)) return fail(400, 'کد ملی معتبر نیست');
  user.profile = p;
  return ok({ message: 'پروفایل به روز شد', data: p });
});
route('GET', '/services/getRasadUrl', ({ user, base }) => {
  if (!hasAccess(user, PERMISSIONS.ONLINE_TRADE.accessLevels, 'MAIN')) return fail(403, 'access_denied', 'این امکان برای اشتراک شما فعال نیست');
  const p = user.profile;
  if (!p.firstName || !p.lastName || !p.nationalCode) return fail(403, 'insufficient_data');
  const ticket = newToken();
  tickets.set(ticket, { phone: user.phone, exp: Date.now() + 300000 });
  return ok({ status: 'success', data: `${base}/stub/online-trade/${ticket}` });
});

// shop and subscriptions
route('GET', '/products', ({ query }) => {
  const category = query.get('category') || 'SUBSCRIPTION';
  return ok({ status: 'success', data: { plans: category === 'SUBSCRIPTION' ? SHOP.plans : null,
    products: SHOP.products.filter((p) => p.category === category).map(productJson) } });
});
route('POST', '/offers/validate', ({ body }) => {
  const discount = SHOP.offers[String(body.offerCode || '').trim().toUpperCase()];
  return discount === undefined ? fail(404, 'کد تخفیف معتبر نیست') : ok({ discount });
});
route('POST', '/orders', ({ user, body, base }) => {
  const p = SHOP.products.find((x) => x._id === body.productId);
  if (!p) return fail(404, 'محصول یافت نشد');
  if (p.new_role && userType(user) !== p.previous_role) return fail(403, 'ارتقا برای اشتراک فعلی شما ممکن نیست');
  const gateway = body.gateway || 'ZARINPAL';
  if (!['ZARINPAL', 'SEPEHR', 'ZERO_PAYMENT'].includes(gateway)) return fail(400, 'درگاه پرداخت معتبر نیست');
  const code = String(body.offerCode || '').trim().toUpperCase();
  if (code && SHOP.offers[code] === undefined) return fail(400, 'کد تخفیف معتبر نیست');
  if (user.orders.some((o) => o.status === 'PENDING')) return fail(409, 'یک سفارش در انتظار پرداخت دارید');
  const price = Math.round((p.price * (100 - p.discount) * (100 - (SHOP.offers[code] || 0))) / 10000);
  const order = { id: newId(), productId: p._id, productName: p.name, description: p.description, category: p.category, role: p.role || p.new_role,
    days: p.days, price, offerCode: code || null, gateway, device: body.device === 'DESKTOP' ? 'DESKTOP' : 'MOBILE', status: 'PENDING',
    authority: 'A' + crypto.randomBytes(16).toString('hex'), invoiceId: String(crypto.randomInt(1e9, 1e10)), createdAt: Date.now() };
  user.orders.push(order);
  return ok({ status: 'success', data: gatewayJson(order, base) });
});
route('GET', '/orders/me', ({ user, query, base }) => {
  sweep();
  if ((query.get('type') || 'PENDING') === 'PENDING') {
    const pending = user.orders.find((o) => o.status === 'PENDING');
    return ok({ status: 'success', data: pending ? gatewayJson(pending, base) : null });
  }
  return ok({ status: 'success', data: user.orders.filter((o) => o.status !== 'PENDING').reverse().map(transactionJson) });
});
route('POST', '/orders/abort/:id', ({ user, params }) => {
  const o = user.orders.find((x) => x.id === params.id);
  if (!o) return fail(404, 'سفارش یافت نشد');
  if (o.status !== 'PENDING') return fail(400, 'این سفارش قابل لغو نیست');
  o.status = 'ABORTED_BY_USER';
  return ok({ status: 'success', msg: 'aborted' });
});
route('POST', '/orders/confirmation', ({ user, body }) => {
  const o = user.orders.find((x) => (body.authority && x.authority === body.authority) || (body.invoiceID && x.invoiceId === String(body.invoiceID)));
  if (!o) return fail(404, 'سفارش یافت نشد');
  if (o.status === 'PENDING') Object.assign(o, { status: 'FAILED', note: 'پرداخت انجام نشد' });
  return fail(400, 'پرداخت انجام نشد', 'payment_not_completed'); // the stand-in takes no payment: never paid
});
route('GET', '/subscriptions/me', ({ user }) => { refreshSubscriptions(user); return ok(user.subs.map(subscriptionJson)); });
route('GET', '/subscriptions/upgrade', ({ user }) => {
  refreshSubscriptions(user);
  const s = user.subs.find((x) => x.status === 'active');
  if (!s) return fail(404, 'اشتراک فعالی ندارید');
  return ok({ status: 'success', data: { _id: s.id, name: s.name, role: s.role, start_time: fmtDate(s.start), end_time: fmtDate(s.end) } });
});
route('POST', '/subscriptions/activate', ({ user, body }) => {
  refreshSubscriptions(user);
  const s = user.subs.find((x) => x.id === body.subscriptionId);
  if (!s) return fail(404, 'اشتراک یافت نشد');
  if (s.status !== 'not_activated') return fail(403, 'already_activated');
  if (s.availableFrom > Date.now()) return fail(403, 'early_activate');
  if (user.subs.some((x) => x.status === 'active')) return fail(403, 'has_subscription');
  const now = Date.now();
  Object.assign(s, { status: 'active', active: true, start: now, end: now + s.days * 86400000 });
  return ok({ msg: 'successfull' });
});

// watch lists and symbol search
const listOf = (user, id) => user.watchlists.get(id);
const stocksJson = (l) => ({ created_at: l.created_at, title: l.title, stocks: l.stocks });
route('GET', '/watchlist', ({ user }) => ok({ data: Object.fromEntries([...user.watchlists.values()].map((l) => [l.id, l.title])) }));
route('POST', '/watchlist', ({ user, body }) => {
  const title = String(body.title || '').trim();
  if (!title) return fail(400, 'عنوان واچ لیست خالی است');
  const l = addWatchlist(user, title);
  return ok({ id: l.id, title: l.title });
});
route('PATCH', '/watchlist/:id', ({ user, body, params }) => {
  const l = listOf(user, params.id), title = String(body.title || '').trim();
  if (!l) return fail(404, 'واچ لیست یافت نشد');
  if (!title) return fail(400, 'عنوان واچ لیست خالی است');
  l.title = title;
  return ok({ id: l.id, title: l.title });
});
route('DELETE', '/watchlist/:id', ({ user, params }) => {
  if (!user.watchlists.delete(params.id)) return fail(404, 'واچ لیست یافت نشد');
  return ok({ id: params.id });
});
route('GET', '/watchlist/:id', ({ user, params }) => {
  const l = listOf(user, params.id);
  return l ? ok({ data: stocksJson(l) }) : fail(404, 'واچ لیست یافت نشد');
});
route('POST', '/watchlist/:id', ({ user, body, params }) => {
  const l = listOf(user, params.id), st = STOCK_BY_ID.get(String(body.id));
  if (!l) return fail(404, 'واچ لیست یافت نشد');
  if (!st) return fail(404, 'نماد یافت نشد');
  if (!l.stocks.some((s) => s.id === st.id)) l.stocks.push({ id: st.id, name: st.name });
  return ok(stocksJson(l));
});
route('DELETE', '/watchlist/:id/:stock', ({ user, params }) => {
  const l = listOf(user, params.id);
  if (!l) return fail(404, 'واچ لیست یافت نشد');
  l.stocks = l.stocks.filter((s) => s.id !== params.stock);
  return { status: 204 };
});
route('GET', '/c/getstocksid', ({ query }) => {
  const q = normalizeFa(query.get('stkname'));
  if (!q) return ok([]);
  return ok(STOCKS.filter((s) => normalizeFa(s.name).includes(q) || normalizeFa(s.fullName).includes(q)).map((s) => ({ label: s.name, value: s.id })));
});

// public odds and ends
route('POST', '/crash-report', ({ body }) => {
  crashReports.push({ receivedAt: fmtDate(Date.now()), report: body });
  if (crashReports.length > 100) crashReports.shift();
  return ok({ status: 'success', msg: 'received' });
}, false);
route('GET', '/uploads/application/telmevan_version_info.json', () => {
  const { _about, ...info } = version;
  return ok(info);
}, false);

// stand-in helpers for runs and tests
route('PUT', '/stub/version-info', ({ body }) => {
  version = Object.keys(body).length ? body : VERSION;
  return ok(version);
}, false);
route('GET', '/stub/sms/last', ({ query }) => {
  const sms = smsLog.get(query.get('phone'));
  return sms ? ok(sms) : fail(404, 'no_sms');
}, false);
route('GET', '/stub/crash-reports', () => ok(crashReports), false);
route('GET', '/stub/gateway/:id', ({ params }) => {
  let order;
  for (const u of users.values()) order = order || u.orders.find((o) => o.id === params.id);
  if (!order) return { status: 404, html: page('سفارش یافت نشد', '') };
  const back = order.gateway === 'ZERO_PAYMENT' ? `${DEEP_LINK}/payment/callback?invoiceid=${order.invoiceId}`
    : `${DEEP_LINK}/payment/callback?Authority=${order.authority}&Status=NOK`;
  return { status: 200, html: page('درگاه پرداخت آزمایشی', `<p>این صفحه جایگزین آزمایشی درگاه است و هیچ پرداختی انجام نمی دهد؛ سفارش پرداخت نشده می ماند.</p>` +
    `<p>${esc(order.productName)}: ${order.price.toLocaleString('en-US')} تومان</p><p><a href="${esc(back)}">بازگشت به برنامه</a></p>`) };
}, false);
route('GET', '/stub/online-trade/:ticket', ({ params }) => {
  const t = tickets.get(params.ticket), user = t && t.exp > Date.now() && users.get(t.phone);
  if (!user) return { status: 403, html: page('لینک منقضی شده است', '') };
  return { status: 200, html: page('تالار معاملات زنده (آزمایشی)', `<p>${esc(user.profile.firstName)} ${esc(user.profile.lastName)} خوش آمدید.</p>`) };
}, false);

async function handle(req, res) {
  const [rawPath, rawQuery = ''] = req.url.split('?');
  const pathname = '/' + rawPath.split('/').filter(Boolean).join('/'); // with or without leading / trailing slashes
  const query = new URLSearchParams(rawQuery);
  const send = (status, body, type = 'application/json; charset=utf-8') => {
    const data = body === undefined ? '' : typeof body === 'string' ? body : JSON.stringify(body);
    res.writeHead(status, body === undefined ? {} : { 'Content-Type': type, 'Content-Length': Buffer.byteLength(data) });
    res.end(data);
  };
  let match;
  const r = routes.find((x) => x.method === req.method && (match = x.re.exec(pathname)));
  if (!r) return send(404, { msg: 'not_found', message: 'not_found' });
  let raw = '';
  for await (const chunk of req) { raw += chunk; if (raw.length > 4e6) return send(413, { msg: 'too_large' }); }
  let body = {};
  if (raw.trim()) { try { body = JSON.parse(raw); } catch (e) { return send(400, { msg: 'invalid_json', message: 'invalid_json' }); } }
  const params = Object.fromEntries(Object.entries(match.groups || {}).map(([k, v]) => [k, decodeURIComponent(v)]));
  const ctx = { req, body: body || {}, query, params,
    base: PUBLIC_URL || `http://${req.headers.host || HOST + ':' + PORT}` };
  if (r.auth) {
    const a = checkAccess(req.headers['x-auth-token']);
    if (a.error) return send(401, { msg: a.error, message: a.error });
    Object.assign(ctx, a);
  }
  const out = r.handler(ctx);
  if (out.html !== undefined) return send(out.status, out.html, 'text/html; charset=utf-8');
  send(out.status, out.body);
}

/* ---------------------------------------------------------------- start */
for (const seed of SEED.users) {
  const user = createUser(seed.phone, seed.password);
  Object.assign(user, { baseType: seed.baseType, dataGroup: seed.dataGroup, profile: { ...seed.profile } });
  const now = Date.now(), dayMs = 86400000;
  for (const s of seed.subscriptions) {
    const start = s.startedDaysAgo !== undefined ? now - s.startedDaysAgo * dayMs : null;
    user.subs.push({ id: newId(), name: s.name, role: s.role, days: s.days, status: s.status, note: 'اعطا شده توسط پشتیبانی',
      createdAt: start || now - (s.availableDaysAgo || 0) * dayMs, availableFrom: start || now - (s.availableDaysAgo || 0) * dayMs,
      start, end: start ? start + s.days * dayMs : null });
  }
  refreshSubscriptions(user);
  addWatchlist(user, seed.watchlist.title, seed.watchlist.stocks.map((n) => ({ id: STOCK_BY_NAME.get(n).id, name: n })));
}

const server = http.createServer((req, res) => handle(req, res).catch((e) => {
  console.error(e);
  if (!res.headersSent) res.writeHead(500, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify({ msg: 'server_error', message: 'server_error' }));
}));
io = new Server(server, { cors: { origin: '*' }, maxHttpBufferSize: 1e7 });
nsp = io.of('/' + STREAM_LINK);
nsp.on('connection', onConnection);
setInterval(tick, TICK_MS).unref();
setInterval(sweep, 1000).unref();
server.listen(PORT, HOST, () => console.log(`stand-in server listening on ${server.address().port}`));
