#!/usr/bin/env python3
"""Stand-in for the app's API server, for runs on this machine (the tests, .ci/run, the start command).

The app's real server can't be had here. This one answers the POST endpoints of ApiService
(src/main/java/api/service/ApiService.kt) and share/check (OutAppShareManager) with the app's own
JSON envelope (ret_code 1 = success; otherwise ret_action toast / login / jump / fenghao and
msg_desc), checks the "sppid" header the way SignUtils.buildDeviceSign makes it, and keeps users,
tokens, balances, shares and sign-ins in memory: what one call changes, the next call reads.
It also serves the web pages the app opens (agreement, privacy, task, income, withdraw,
apprentice, kefu, article pages), placeholder PNG images and the update package.
Content (types, articles, videos, rewards, share rules) comes from data.json beside this file.

    python3 stubs/api/server.py --port 18080 [--newest-version 212] [--force] [--down-type download|browse] [--gray]

Prints "listening on PORT" when ready, and "SMS code for PHONE (codetype N): CODE" for each code.
"""
import argparse, hashlib, html, io, json, os, random, re, struct, threading, time, zipfile, zlib
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SALT = "YOUR_SIGN_SALT"
D = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
R = D["rewards"]
TYPES = {str(t["typeid"]): t for t in D["types"]}
ARTS = {}  # artId -> article or video; reads/shares are live counts
for tid, rows in D["items"].items():
    TYPES[tid]["arts"] = []
    for i, row in enumerate(rows):
        aid = str(int(tid) * 100 + i + 1)
        h = int(hashlib.md5(aid.encode()).hexdigest()[:8], 16)
        ARTS[aid] = a = dict(id=aid, title=row[0], source=row[1], mode=row[2], jump=(row[3:] or [""])[0],
                             type=TYPES[tid], reads=2000 + h % 50000, shares=100 + h % 3000)
        TYPES[tid]["arts"].append(a)
LOCK = threading.RLock()
USERS, TOKENS, SMS = {}, {}, {}  # userid -> user; token -> userid; (mobile, codetype) -> (code, expiry)
SEQ = [100000]
OPT = None


class Fail(Exception):
    def __init__(self, msg, action="toast", code="fail", **extra):
        super().__init__(msg)
        self.env = dict(ret_code=0, ret_action=action, msg_code=code, msg_desc=msg, **extra)


def jmd5(*parts):
    """Md5Util.encode of Java's string concatenation: null -> "null", the MD5 of its UTF-8 bytes."""
    s = "".join("null" if p is None else str(p) for p in parts)
    return hashlib.md5(s.encode()).hexdigest()


def today(ts=None):
    return time.strftime("%Y-%m-%d", time.localtime(ts))


def yuan(beans):
    return "%.2f" % (beans / R["beansPerYuan"])


# ---------------------------------------------------------------- users

def new_user(yk, name, **kw):
    SEQ[0] += 1
    uid = str(SEQ[0])
    u = dict(id=uid, code="WL" + uid, yk=yk, name=name + uid[-4:], mobile="", wx="", dev="", created=date.today(),
             bal=0, total=0, led=[], signed=set(), shares=[], rp={}, tasks=set())
    u.update(kw)
    USERS[uid] = u
    return u


def credit(u, beans, kind, desc):
    u["bal"] += beans
    u["total"] += beans
    u["led"].append((time.time(), kind, beans, desc))


def earned_today(u, kind=None):
    return sum(b for ts, k, b, _ in u["led"] if today(ts) == today() and kind in (None, k))


def me(q, member=False):
    """The user named by the body's userid + token; else the code's "login" envelope."""
    u = USERS.get(TOKENS.get(q.get("token")))
    if not u or u["id"] != str(q.get("userid")):
        raise Fail("登录已失效，请重新登录", "login", "need_login")
    if member and u["yk"]:
        raise Fail("请先登录", "login", "need_login")
    return u


def login_answer(u, b, token=None):
    if token is None:
        token = "%032x" % random.getrandbits(128)
        TOKENS[token] = u["id"]
    on = 0 if u["yk"] else 1
    return dict(userid=u["id"], token=token, user_code=u["code"], user_name=u["name"], user_mobile=u["mobile"],
                user_image=f"{b}img/avatar/{u['id']}.png", user_status=0, islogin=on, login_status=on, isyk=u["yk"],
                jump=0, jumpurl="", kouling="", apprenticeurl=b + "apprentice/view", cdn_domain=b, dist="",
                packageName="com.norrotix.wlkd", tab_st=1, tab_st_img=b + "img/icon/tab-st.png", tab_st_txt="收徒",
                gray_style=1 if OPT.gray else 0)


def check_sms(mobile, codetype, code):
    want = SMS.get((mobile, codetype))
    if not code or not want or want[1] < time.time() or want[0] != code:
        raise Fail("验证码错误或已过期", code="bad_sms_code")
    del SMS[(mobile, codetype)]


def not_banned(kind, value):
    if value in D["banned"][kind]:
        raise Fail("账号已被封禁", "fenghao", "banned")


# ---------------------------------------------------------------- content

def art_json(a, b, scene, rid, top=False):
    t, cl = a["type"], a["type"]["classify"]
    # The hot-forward (taskshare) lists show one-cover rows only (their adapters' imageMode 1).
    mode = 1 if scene == "taskshare" else a["mode"]
    kind = "big" if mode == 3 else "cover"
    imgs = [f"{b}img/{kind}/{a['id']}-{k}.png" for k in range({0: 0, 1: 1, 2: 3, 3: 1}[mode])]
    share = str(t["share"])
    return dict(artId=a["id"], artTitle=a["title"], artType=str(cl), artTypeId=t["typeid"], artTypeName=t["typename"],
                artClassify=cl, itemType="0", imageMode=mode, imageUrl=imgs, source=a["source"],
                screenName=a["source"], screenImg=f"{b}img/avatar/s{a['id']}.png", artBrief=brief(a),
                readCount=str(a["reads"]), readTotalCount=str(a["reads"]), readProfit=str(R["read"][cl]),
                shareProfit=share, shareProfitWX=share, shareProfitPYQ=share, shareTextWX="分享给微信好友",
                shareTextWXPYQ="分享到朋友圈", shareText=a["title"], shareDesc=brief(a),
                shareImage=imgs[0] if imgs else b + "img/icon/logo.png", isTop=1 if top else 0,
                artLeftTag="热" if a["reads"] > 40000 else "", artLeftTagColour="#F05340",
                artRightTag="视频" if cl else "", artRightTagColour="#3F8CFF", ctxData="ctx-" + a["id"],
                recRequestId=rid, requestid=rid, sceneType=scene, canClick=1, btmImage="", videoUrl="")


def brief(a):
    return f"{a['source']}：{a['title']}。"


def page_of(items, q, size):
    p = max(1, int(q.get("pageNo") or 1))
    return items[(p - 1) * size:p * size]


def ranked(key):
    return sorted((a for a in ARTS.values() if a["type"]["classify"] == 0), key=lambda a: -a[key])


def art_url(a, b):
    return f"{b}page/{'video' if a['type']['classify'] else 'article'}/{a['id']}.html"


# ---------------------------------------------------------------- endpoints

API = {}


def api(path):
    def reg(f):
        API[path] = f
        return f
    return reg


@api("login/appOpen")
def app_open(q, b):
    u = USERS.get(TOKENS.get(q.get("token")))
    if u and u["id"] == str(q.get("userid")):
        return login_answer(u, b, q.get("token"))
    dev = q.get("oaid") or q.get("smid") or q.get("device_userid") or f"{q.get('brand')}|{q.get('model')}"
    u = next((x for x in USERS.values() if x["yk"] and x["dev"] == dev), None) or new_user(1, "游客", dev=dev)
    return login_answer(u, b)


@api("login/wx")
def login_wx(q, b):
    code = q.get("wxcode") or ""
    if not code:
        raise Fail("微信授权失败，请重试")
    not_banned("wxcodes", code)
    wx = "wx-" + hashlib.md5(code.encode()).hexdigest()[:16]  # the WeChat id this code stands for
    cur = USERS.get(TOKENS.get(q.get("token")))
    cur = cur if cur and cur["id"] == str(q.get("userid")) and not cur["yk"] else None
    owner = next((x for x in USERS.values() if x["wx"] == wx), None)
    if cur:  # a logged-in user (re)binds WeChat to the account
        if owner and owner is not cur:
            raise Fail("该微信已绑定其他账号")
        cur["wx"] = wx
        return login_answer(cur, b, q.get("token"))
    return login_answer(owner or new_user(0, "微信用户", wx=wx), b)


@api("mobile/smscode")
def sms_code(q, b):
    mobile, ct = str(q.get("mobile") or ""), q.get("codetype")
    if not re.fullmatch(r"1\d{10}", mobile):
        raise Fail("手机号格式不正确")
    if ct not in (1, 2, 5):
        raise Fail("验证码类型不正确")
    if ct == 1:
        u = me(q)
        if any(x["mobile"] == mobile and x is not u for x in USERS.values()):
            raise Fail("该手机号已绑定其他账号")
    if ct == 5 and me(q, True)["mobile"] != mobile:
        raise Fail("手机号与当前账号不一致")
    code = "%06d" % random.randrange(10 ** 6)
    SMS[(mobile, ct)] = (code, time.time() + 600)
    print(f"SMS code for {mobile} (codetype {ct}): {code}", flush=True)
    return dict(msg_desc="验证码已发送")


@api("login/mobile")
def login_mobile(q, b):
    mobile = str(q.get("mobile") or "")
    check_sms(mobile, 2, q.get("smscode"))
    not_banned("mobiles", mobile)
    u = next((x for x in USERS.values() if x["mobile"] == mobile), None)
    return login_answer(u or new_user(0, "手机用户", mobile=mobile), b)


@api("mobile/bind")
def bind_mobile(q, b):
    u, mobile = me(q), str(q.get("mobile") or "")
    check_sms(mobile, 1, q.get("smscode"))
    if any(x["mobile"] == mobile and x is not u for x in USERS.values()):
        raise Fail("该手机号已绑定其他账号")
    u["mobile"], u["yk"] = mobile, 0
    return login_answer(u, b, q.get("token"))


@api("login/out")
def logout(q, b):
    me(q)
    TOKENS.pop(q.get("token"), None)
    return dict(msg_desc="已退出登录")


@api("userinfo/unsubscribe")
def unsubscribe(q, b):
    u = me(q, True)
    if q.get("smscode") or u["mobile"]:
        check_sms(u["mobile"], 5, q.get("smscode"))
    del USERS[u["id"]]
    for t in [t for t, uid in TOKENS.items() if uid == u["id"]]:
        del TOKENS[t]
    return dict(msg_desc="注销成功")


@api("type/list")
def type_list(q, b):
    scene = "taskshare" if q.get("sceneType") == "taskshare" else "list"
    types = [dict(typeid=t["typeid"], typename=t["typename"], classify=t["classify"], flag=t.get("sort", ""))
             for t in D["types"] if t["scene"] == scene and (scene == "taskshare" or t["classify"] == q.get("classify"))]
    return dict(types=types, displayindex=0, version="1")


@api("article/list")
def art_list(q, b):
    scene, tid = q.get("sceneType") or "list", str(q.get("typeid"))
    rid, extra = "%016x" % random.getrandbits(64), {}
    if scene in ("hotlist", "hotlist_whole"):
        if tid not in ("801", "802"):
            raise Fail("榜单不存在")
        lst = ranked("reads" if tid == "801" else "shares")
        lst = lst[:10] if scene == "hotlist" else page_of(lst, q, 10)
        extra["updateTime"] = time.strftime("%Y-%m-%d %H:%M")
    elif scene == "myshare":
        u, out = me(q), []
        for s in page_of(u["shares"][::-1], q, 6):
            n = sum(1 for x in u["shares"] if x["art"] == s["art"])
            out.append(dict(art_json(ARTS[s["art"]], b, scene, rid), shareTarget=s["target"], profitNum=f"{n}次",
                            shareDate=time.strftime("%m-%d %H:%M", time.localtime(s["ts"])), profit=yuan(s["beans"]) + "元"))
        return dict(artlist=out, **({} if out else dict(ret_action="toast", msg_desc="没有更多分享记录了")))
    else:
        t = TYPES.get(tid)
        if not t or t["scene"] != scene or (scene == "list" and t["classify"] != q.get("classify")):
            raise Fail("分类不存在")
        lst = [a for o in t.get("of", [t["typeid"]]) for a in TYPES[str(o)]["arts"]]
        if t.get("sort"):
            lst.sort(key=lambda a: -a[t["sort"]])
        lst = page_of(lst, q, 6)
    first = int(q.get("pageNo") or 1) <= 1
    out = [art_json(a, b, scene, rid, first and i == 0 and scene == "list") for i, a in enumerate(lst)]
    return dict(artlist=out, showGuide=0, **extra, **({} if out else dict(ret_action="toast", msg_desc="没有更多内容了")))


@api("article/detail")
def art_detail(q, b):
    a = ARTS.get(str(q.get("artId")))
    if not a:
        raise Fail("文章不存在或已下架")
    if a["jump"]:
        raise Fail(b + a["jump"], "jump", "jump")
    a["reads"] += 1
    return dict(artId=a["id"], openUrl=art_url(a, b), readTime=D["readTime"], videoUrl="",
                ctxData=q.get("ctxData") or "ctx-" + a["id"])


@api("article/read")
def art_read(q, b):
    u, a = me(q, True), ARTS.get(str(q.get("artId")))
    if not a:
        raise Fail("文章不存在或已下架")
    done, cap = earned_today(u, "read"), R["readDailyMax"]
    if done >= cap:
        raise Fail("今日阅读奖励已达上限", profit=0, isProfitMax=1)
    beans = min(R["read"][a["type"]["classify"]], cap - done)
    credit(u, beans, "read", "阅读：" + a["title"])
    return dict(profit=beans, isProfitMax=1 if done + beans >= cap else 0)


@api("article/titles")
def titles(q, b):
    return dict(titles=[a["title"] for a in ranked("reads")[:5]])


@api("article/guide_share")
def guide_share(q, b):
    u = me(q)
    show = 0 if u["yk"] or u["shares"] else 1
    return dict(guide_share_show=show, guide_share_msg=f"分享文章给好友，每篇最高得{max(t.get('share', 0) for t in D['types'])}金豆")


@api("home/info")
def home_info(q, b):
    return dict(has_st_act=D["home"]["hasStAct"], act_img=b + D["home"]["actImg"])


@api("usersign/info")
def sign_info(q, b):
    return dict(signstatus=1 if today() in me(q)["signed"] else 2)


@api("account/getTodayDetail")
def today_detail(q, b):
    u = me(q)
    banners = [dict(bannerImg=f"{b}img/banner/{x['img']}.png", bannerType=x["type"],
                    bannerView=(b + x["view"]) if x["view"].startswith("page/") else x["view"]) for x in D["banners"]]
    return dict(balance=str(u["bal"]), balance_m=yuan(u["bal"]), balanceDes="我的金豆", todayReward=str(earned_today(u)),
                todayRewardDes="今日收益(金豆)", total_account=str(u["total"]), showBanner=1, bannerList=banners)


def rp_day(u):
    return (date.today() - u["created"]).days


@api("activity/redpacket/activityRedPacketData")
def rp_data(q, b):
    u = me(q, True)
    i, got = rp_day(u), u["rp"]
    lst = [dict(index=j, money=m, status=1 if j in got else 2 if j < i else 0) for j, m in enumerate(D["redPackets"])]
    if i >= len(lst):
        return dict(is_show=0, index=-1, today_status=-1, redPacksStatusList=lst)
    return dict(is_show=1, index=i, today_status=1 if i in got else 0, redPacksStatusList=lst)


@api("activity/redpacket/receiveRedPacket")
def rp_receive(q, b):
    u = me(q, True)
    i = rp_day(u)
    if i >= len(D["redPackets"]):
        raise Fail("新人红包活动已结束")
    if i in u["rp"]:
        raise Fail("今日红包已领取")
    if not earned_today(u, "read"):
        raise Fail("阅读1篇文章后即可领取今日红包")
    money = D["redPackets"][i]
    u["rp"][i] = today()
    credit(u, round(float(money) * R["beansPerYuan"]), "redpacket", f"新人红包第{i + 1}天")
    return dict(profit=money)


def shared_today(u):
    return len({s["art"] for s in u["shares"] if today(s["ts"]) == today()})


@api("hottask/info")
def hot_info(q, b):
    u = me(q)
    n, tasks = shared_today(u), []
    for t in D["hotTasks"]:
        got, done = (today(), t["type"]) in u["tasks"], n >= t["goal"]
        btn = ("已领取", 3, 0, "") if got else ("领取", 1, 1, "toProfit") if done else ("去转发", 2, 1, "toPopUp")
        tasks.append(dict(task_type=t["type"], task_title=t["title"], task_desc=f"已完成 {min(n, t['goal'])}/{t['goal']}",
                          task_profit=f"+{t['profit']}金豆", task_btn_desc=btn[0], task_btn_style=btn[1],
                          task_btn_isclick=btn[2], task_btn_onclick=btn[3]))
    return dict(shareProfit=str(earned_today(u, "share") + earned_today(u, "hottask")), todayAccount=str(earned_today(u)),
                taskList=tasks)


@api("hottask/profit")
def hot_profit(q, b):
    u = me(q, True)
    t = next((x for x in D["hotTasks"] if x["type"] == q.get("act_type")), None)
    if not t:
        raise Fail("任务不存在")
    if (today(), t["type"]) in u["tasks"]:
        raise Fail("该任务奖励已领取")
    if shared_today(u) < t["goal"]:
        raise Fail(f"还差{t['goal'] - shared_today(u)}篇转发即可领取")
    u["tasks"].add((today(), t["type"]))
    credit(u, t["profit"], "hottask", t["title"])
    return dict(title=f"{t['title']}，领取{t['profit']}金豆", profit=f"同时获得{yuan(t['profit'])}元现金收益", profit_status=1)


@api("share/info")
def share_info(q, b):
    u = me(q)
    st, entry, target = q.get("shareType"), q.get("shareEntry"), q.get("shareTarget") or "weixin"
    kind = next((r[3] for r in D["shareRules"] if r[0] == st and r[1] in ("*", entry) and r[2] in ("*", target)), None)
    if kind is None:
        raise Fail("暂不支持该分享")
    out = dict(shareType=kind, shareTarget=target, shareWxAppId="", shareWxPackageName="", profitPopUps=[],
               miniProgramId="gh_5f1e2d3c4b5a", miniProgramPath=f"pages/invite/index?code={u['code']}")
    if st == "article":
        a = ARTS.get(str(q.get("shareArtId")))
        if not a:
            raise Fail("文章不存在或已下架")
        first = all(s["art"] != a["id"] or today(s["ts"]) != today() for s in u["shares"])
        beans = a["type"]["share"] if first and not u["yk"] else 0
        if beans:
            credit(u, beans, "share", "分享：" + a["title"])
        u["shares"].append(dict(art=a["id"], target=target, ts=time.time(), beans=beans))
        a["shares"] += 1
        j = art_json(a, b, "share", "")
        pops = [dict(type="share", popTitle="分享成功", profit=str(beans), profitUnit="金豆")]
        if entry == "list":
            more = [x for x in ranked("shares") if x is not a][:2]
            pops += [dict(type="fast", popTitle=x["title"], profit=str(x["type"]["share"]), profitUnit="金豆") for x in more]
        out.update(shareTitle=a["title"], shareContent=brief(a), shareImageUrl=j["shareImage"],
                   shareUrl=f"{art_url(a, b)}?uid={u['id']}", profitPopUps=pops,
                   miniProgramPath=f"pages/article/index?id={a['id']}")
    else:
        out.update(shareTitle="文旅看点：读资讯也能赚零花钱", shareContent=f"我的邀请码 {u['code']}，下载文旅看点领新人红包",
                   shareImageUrl=b + ("img/poster/1.png" if kind == 1 else "img/icon/logo.png"),
                   shareUrl=f"{b}invite/{u['code']}.html")
    return out


@api("share/stcode")
def share_code(q, b):
    u = me(q)
    imgs = [dict(bgImgUrl=f"{b}img/poster/{i}.png", codeImgUrl="", codeString=u["code"], ctxData=f"poster-{i}",
                 shareTarget=q.get("shareTarget") or "weixin", shareUrl=f"{b}invite/{u['code']}.html", shareWxId="",
                 shareWxPkgName="") for i in range(1, D["posters"] + 1)]
    return dict(images=imgs, load_type=0, share_words=f"邀请码 {u['code']}，扫码下载文旅看点，新人领红包")


@api("share/check")
def share_check(q, b):
    kind, url, img = q.get("shareType"), q.get("shareUrl") or "", q.get("shareImageUrl") or ""
    if kind not in (0, 1, 2, 3, 7):
        raise Fail("分享类型不支持")
    if kind == 1 and not img.startswith("http") or kind == 2 and not q.get("shareContent") \
            or kind in (0, 3, 7) and not url.startswith("http"):
        raise Fail("分享参数不完整")
    return {}


@api("app/upver")
def upver(q, b):
    try:
        mine = int(q.get("appversioncode") or 0)
    except ValueError:
        raise Fail("版本号不正确")
    n = OPT.newest_version
    if n <= mine:
        return dict(isupdate=0, isforce=0, downType=2, installdesc="", installurl="")
    name = ".".join(str(n))
    return dict(isupdate=1, isforce=1 if OPT.force else 0, downType=1 if OPT.down_type == "browse" else 2,
                installdesc=f"新版本 {name}\n" + D["update"]["desc"],
                installurl=b + ("download/" if OPT.down_type == "browse" else f"download/wlkd-{n}.apk"))


# ---------------------------------------------------------------- pages and files

def doc(title, body):
    return (f'<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,'
            f'initial-scale=1"><title>{html.escape(title)}</title><style>body{{font-family:sans-serif;padding:12px}}'
            f'button{{margin:4px}}</style></head><body><h2>{html.escape(title)}</h2>{body}</body></html>')


TEXTS = {
    "agreement/view": ("用户协议", "欢迎使用文旅看点。注册或使用即表示您同意本协议。阅读、分享奖励以平台规则为准，作弊账号将被封禁。"),
    "agreement/privacy": ("隐私政策", "我们仅为提供服务收集设备标识、手机号与微信授权信息，不会向第三方出售您的个人信息。"),
    "agreement/unsubscribe": ("注销须知", "注销后账号、金豆余额与收益记录将被清除且无法恢复。"),
    "kefu/view": ("在线客服", "工作时间 9:00-18:00，邮箱 help@wlkd.example。"),
}
TEXTS["privacy/privacy_agreement.html"] = TEXTS["agreement/privacy"]


def user_page(path, u, qs):
    b = qs["base"]
    if path == "task/view":
        signed = today() in u["signed"]
        hidden = "".join(f'<input type="hidden" name="{k}" value="{html.escape(qs.get(k, ""))}">'
                         for k in ("userid", "token", "optime", "skey"))
        sign = "<p>今日已签到</p>" if signed else f'<form method="post" action="{b}task/sign">{hidden}<button>签到领{R["sign"]}金豆</button></form>'
        return doc("任务中心", sign + '<p><button onclick="mobile.toMainTabFragment(\'tab/main/home\')">去阅读</button>'
                   '<button onclick="mobile.toHotZfActivity()">去转发</button>'
                   '<button onclick="mobile.toBindPhoneActivity()">绑定手机</button>'
                   '<button onclick="mobile.shareSt(\'weixin\',\'task_st\',\'\')">邀请好友</button></p>')
    if path == "income/view":
        rows = "".join(f"<tr><td>{time.strftime('%m-%d %H:%M', time.localtime(ts))}</td><td>{html.escape(d)}</td><td>+{n}</td></tr>"
                       for ts, k, n, d in u["led"][::-1])
        return doc("收益明细", f"<p>余额 {u['bal']} 金豆（约{yuan(u['bal'])}元）</p><table>{rows or '<tr><td>暂无收益</td></tr>'}</table>")
    if path == "withdraw/view":
        return doc("提现", f"<p>可提现 {yuan(u['bal'])} 元</p><p>满 1.00 元可提现至微信零钱。</p>")
    return doc("邀请好友", f"<p>我的邀请码 <b>{u['code']}</b></p><p>邀请链接 {b}invite/{u['code']}.html</p>"
               "<button onclick=\"mobile.shareSt('weixin','st_st','')\">微信好友</button>"
               "<button onclick=\"mobile.shareSt('timeline','st_st','')\">朋友圈</button>")


def page_user(qs):
    """A page's user, from the token/skey/optime the app appends (skey = SignUtils.buildSign)."""
    if qs.get("skey") != jmd5(SALT, qs.get("token", ""), qs.get("optime", ""), SALT):
        return None
    u = USERS.get(TOKENS.get(qs.get("token")))
    return u if u and u["id"] == qs.get("userid") else None


def article_page(a, b):
    kind = "big" if a["mode"] == 3 or a["type"]["classify"] else "cover"
    imgs = "".join(f'<img src="{b}img/{kind}/{a["id"]}-{k}.png" style="max-width:100%">' for k in range(3 if a["mode"] == 2 else 1))
    body = f"<p>{html.escape(a['source'])} · 阅读 {a['reads']}</p>{imgs}" + "".join(
        f"<p>{html.escape(s)}</p>" for s in (brief(a), f"本文收录于「{a['type']['typename']}」频道。", "读完可领阅读奖励，分享给好友还能再得金豆。"))
    return doc(a["title"], body)


SIZES = {"cover": (240, 160), "big": (690, 388), "avatar": (120, 120), "poster": (540, 960), "banner": (690, 240), "icon": (120, 120)}
PNGS = {}


def png(kind, name):
    key = kind + "/" + name
    if key not in PNGS:
        w, h = SIZES[kind]
        rgb = bytes(60 + c % 160 for c in hashlib.md5(key.encode()).digest()[:3])
        chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
        raw = (b"\0" + rgb * w) * h
        PNGS[key] = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                     + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    return PNGS[key]


def apk(ver):
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_STORED) as z:
        z.writestr("README.txt", f"wlkd {ver}: update package served by stubs/api/server.py (a stand-in, not an installable app).\n")
        z.writestr("assets/filler.bin", bytes(range(256)) * 256)
    return buf.getvalue()


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def base(self):
        return f"http://{self.headers.get('Host') or '127.0.0.1:%d' % OPT.port}/"

    def send(self, status, body, ctype, headers=()):
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def body(self):
        if "chunked" not in (self.headers.get("Transfer-Encoding") or "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        out = b""
        while True:
            n = int(self.rfile.readline().split(b";")[0], 16)
            out += self.rfile.read(n)
            self.rfile.readline()
            if not n:
                return out

    def do_POST(self):
        raw = self.body()
        path, b = urlsplit(self.path).path.strip("/"), self.base()
        if path == "task/sign":
            return self.task_sign(raw, b)
        q, out = {}, None
        try:
            q = json.loads(raw or b"{}")
            if not isinstance(q, dict):
                raise ValueError
        except ValueError:
            out = Fail("请求格式错误", code="bad_request").env
        fn = API.get(path)
        if out is None and fn is None:
            out = Fail("接口不存在", code="not_found").env
        if out is None:
            want = jmd5(SALT, q.get("token"), q.get("brand"), q.get("model"), q.get("optime"), SALT)
            with LOCK:
                try:
                    if self.headers.get("sppid") != want:
                        raise Fail("签名校验失败", code="bad_sign")
                    out = dict(ret_code=1, ret_action="", msg_code="ok", msg_desc="")
                    out.update(fn(q, b))
                except Fail as f:
                    out = f.env
        uid = out.get("userid") or q.get("userid") or ""
        out.update(userid=str(uid), sysname=q.get("sysname") or "", appversion=q.get("appversion") or "")
        self.send(200, json.dumps(out, ensure_ascii=False), "application/json; charset=utf-8")

    def task_sign(self, raw, b):
        qs = {k: v[0] for k, v in parse_qs(raw.decode(), keep_blank_values=True).items()}
        with LOCK:
            u = page_user(qs)
            if not u:
                return self.send(200, doc("任务中心", "<p>请先登录</p>"), "text/html; charset=utf-8")
            if today() not in u["signed"]:
                u["signed"].add(today())
                credit(u, R["sign"], "sign", "每日签到")
        back = "&".join(f"{k}={qs.get(k, '')}" for k in ("token", "skey", "optime", "userid"))
        self.send(200, doc("签到成功", f"<p>签到成功 +{R['sign']} 金豆</p><script>window.mobile&&mobile.userSignStatusChange('1')"
                           f"</script><p><a href=\"{b}task/view?{back}\">返回任务中心</a></p>"), "text/html; charset=utf-8")

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        sp = urlsplit(self.path)
        path, b = sp.path.strip("/"), self.base()
        qs = {k: v[0] for k, v in parse_qs(sp.query, keep_blank_values=True).items()}
        qs["base"] = b
        page = lambda body: self.send(200, body, "text/html; charset=utf-8")
        m = re.fullmatch(r"img/(\w+)/([\w.-]+)\.png", path)
        if m and m.group(1) in SIZES:
            return self.send(200, png(*m.groups()), "image/png", [("Cache-Control", "max-age=3600")])
        m = re.fullmatch(r"page/(article|video)/(\d+)\.html", path)
        if m and m.group(2) in ARTS:
            return page(article_page(ARTS[m.group(2)], b))
        m = re.fullmatch(r"page/topic/(\d+)\.html", path)
        if m and m.group(1) in TYPES:
            links = "".join(f'<li><a href="{art_url(a, b)}">{html.escape(a["title"])}</a></li>'
                            for a in TYPES[m.group(1)]["arts"] if not a["jump"])
            return page(doc("专题：" + TYPES[m.group(1)]["typename"], f"<ul>{links}</ul>"))
        if path in TEXTS:
            title, text = TEXTS[path]
            return page(doc(title, f"<p>{text}</p>"))
        if path in ("task/view", "income/view", "withdraw/view", "apprentice/view"):
            with LOCK:
                u = page_user(qs)
                return page(user_page(path, u, qs) if u else doc("提示", "<p>请先登录后查看</p>"))
        m = re.fullmatch(r"invite/(\w+)\.html", path)
        if m:
            return page(doc("文旅看点", f"<p>好友邀请你一起读资讯赚零花钱，邀请码 <b>{html.escape(m.group(1))}</b></p>"
                            f'<p><a href="{b}download/">下载文旅看点</a></p>'))
        if path == "download":
            n = OPT.newest_version
            return page(doc("下载文旅看点", f'<p><a href="{b}download/wlkd-{n}.apk">下载 {".".join(str(n))} 版</a></p>'))
        m = re.fullmatch(r"download/wlkd-(\d+)\.apk", path)
        if m:
            data = apk(m.group(1))
            r = re.fullmatch(r"bytes=(\d+)-(\d*)", self.headers.get("Range") or "")
            if r and int(r.group(1)) < len(data):
                lo, hi = int(r.group(1)), min(int(r.group(2) or len(data) - 1), len(data) - 1)
                return self.send(206, data[lo:hi + 1], "application/vnd.android.package-archive",
                                 [("Content-Range", f"bytes {lo}-{hi}/{len(data)}")])
            return self.send(200, data, "application/vnd.android.package-archive", [("Accept-Ranges", "bytes")])
        self.send(404, doc("404", "<p>页面不存在</p>"), "text/html; charset=utf-8")


def main():
    global OPT
    p = argparse.ArgumentParser(description="Stand-in for the wlkd app's API server, on loopback.")
    p.add_argument("--port", type=int, default=18080)
    p.add_argument("--newest-version", type=int, default=212, help="newest app version code on offer (app/upver)")
    p.add_argument("--force", action="store_true", help="the update is forced (isforce 1)")
    p.add_argument("--down-type", choices=("download", "browse"), default="download", help="downType 2 or 1")
    p.add_argument("--gray", action="store_true", help="answer gray_style 1 at login")
    OPT = p.parse_args()
    srv = ThreadingHTTPServer(("127.0.0.1", OPT.port), Handler)
    srv.daemon_threads = True
    print(f"listening on {srv.server_address[1]}", flush=True)
    srv.serve_forever()


if __name__ == "__main__":
    main()
