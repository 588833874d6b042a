#!/usr/bin/env python3
"""Stand-in for the outside servers the program talks to, which can't be had here: the market-data
HTTP API (HG and US list and companies), the SZHB market API, the HG and US WebSocket quote feeds
and the payment gateway. Python 3 standard library only; it answers from the files in data/.

    python3 stubs/market_stub.py [port]      (default 8089, the port application.properties names)

  GET  /api/list?country_id=&size=&page=&key=           rows of data/stocks.json for that country,
                                                        paged from page 0
  GET  /api/companies?pid=&country_id=&size=&page=&key= the rows of data/companies.json with that pid
  GET  /szhb/market/detail?symbol=                      {"tick": ...} from data/szhb.json
  GET  /ws (WebSocket)  after "key:<key>:<country_id>": every line of data/quotes_<country_id>.txt,
                        then each line appended to it later
  POST /pay/order       checks the form's MD5 sign with TOKEN; SUCCESS and a payInfo URL, or FAIL
"""
import base64
import hashlib
import json
import os
import struct
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
KEYS = {"39": "hg-stub-key", "5": "us-stub-key"}  # API key of each country id: HG_KEY, US_KEY
TOKEN = "stub-token"  # merchant token: pay.down.token


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


def page(rows, q):
    size, number = int(q.get("size", "1000")), int(q.get("page", "0"))
    return {"data": rows[number * size:(number + 1) * size], "total": len(rows)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, body, status=200):
        raw = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/ws" and self.headers.get("Upgrade", "").lower() == "websocket":
            return self.websocket()
        if url.path in ("/api/list", "/api/companies"):
            country = q.get("country_id")
            if country not in KEYS or q.get("key") != KEYS[country]:
                return self.answer({"code": 401, "msg": "invalid key"}, 401)
            if url.path == "/api/list":
                return self.answer(page(load("stocks.json").get(country, []), q))
            rows = [r for r in load("companies.json") if r["pid"] == q.get("pid") and r["country_id"] == country]
            return self.answer({"data": rows, "total": len(rows)})
        if url.path == "/szhb/market/detail":
            tick = load("szhb.json").get(q.get("symbol"))
            if tick is None:
                return self.answer({"status": "error", "err-msg": "invalid symbol"}, 400)
            return self.answer({"status": "ok", "ts": int(time.time() * 1000), "tick": tick})
        self.answer({"msg": "not found"}, 404)

    def do_POST(self):
        if urlparse(self.path).path != "/pay/order":
            return self.answer({"msg": "not found"}, 404)
        body = self.rfile.read(int(self.headers.get("Content-Length", "0"))).decode()
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        signed = "&".join(k + "=" + form[k] for k in sorted(form) if k not in ("sign", "sign_type"))
        if form.get("sign") != hashlib.md5((signed + "&key=" + TOKEN).encode()).hexdigest():
            return self.answer({"respCode": "FAIL", "msg": "bad sign"})
        host = self.headers.get("Host", "127.0.0.1")
        info = "http://%s/pay/cashier?%s" % (host, urlencode({"order": form.get("mch_order_no"), "amount": form.get("trade_amount")}))
        self.answer({"respCode": "SUCCESS", "payInfo": info})

    # WebSocket (RFC 6455): handshake, then frames
    def websocket(self):
        accept = base64.b64encode(hashlib.sha1((self.headers["Sec-WebSocket-Key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest())
        self.send_response(101)
        self.send_header("Upgrade", "websocket")
        self.send_header("Connection", "Upgrade")
        self.send_header("Sec-WebSocket-Accept", accept.decode())
        self.end_headers()
        self.wfile.flush()
        self.lock, self.open = threading.Lock(), True
        try:
            while self.open:
                opcode, payload = self.read_frame()
                if opcode == 8:
                    self.send_frame(8, payload[:2])
                    break
                if opcode == 9:
                    self.send_frame(10, payload)
                elif opcode in (1, 2) and payload.startswith(b"key:"):
                    _, key, country = payload.decode().split(":", 2)
                    if KEYS.get(country) == key:
                        threading.Thread(target=self.stream, args=(country,), daemon=True).start()
                    else:
                        self.send_frame(1, b'{"msg":"invalid key"}')
                # anything else, such as the client's "heartbeat", is accepted and ignored
        except (ConnectionError, OSError, ValueError):
            pass
        self.open = False
        self.close_connection = True

    def read_frame(self):
        head = self.rfile.read(2)
        if len(head) < 2:
            raise ConnectionError("closed")
        opcode, length = head[0] & 0x0F, head[1] & 0x7F
        if length == 126:
            length = struct.unpack(">H", self.rfile.read(2))[0]
        elif length == 127:
            length = struct.unpack(">Q", self.rfile.read(8))[0]
        mask = self.rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
        data = self.rfile.read(length)
        return opcode, bytes(b ^ mask[i % 4] for i, b in enumerate(data))

    def send_frame(self, opcode, payload):
        if len(payload) < 126:
            head = struct.pack(">BB", 0x80 | opcode, len(payload))
        elif len(payload) < 65536:
            head = struct.pack(">BBH", 0x80 | opcode, 126, len(payload))
        else:
            head = struct.pack(">BBQ", 0x80 | opcode, 127, len(payload))
        with self.lock:
            self.wfile.write(head + payload)
            self.wfile.flush()

    def stream(self, country):
        """Sends each line of the market's quotes file, then the lines appended to it."""
        with open(os.path.join(DATA, "quotes_%s.txt" % country), "rb") as f:
            while self.open:
                line = f.readline()
                if not line.endswith(b"\n"):
                    f.seek(-len(line), os.SEEK_CUR)
                    time.sleep(0.5)
                elif line.strip():
                    try:
                        self.send_frame(1, line.strip())
                    except OSError:
                        self.open = False


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print("market stub on 127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
