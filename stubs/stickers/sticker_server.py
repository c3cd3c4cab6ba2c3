#!/usr/bin/env python3
"""Stand-in for the sticker API the app calls (no outside host is called): serves
index.php?r=api/index from the sticker packs in Stickers/index.json beside this file, and the
images it names from Stickers/upload/. The app's settings (app.sticker.StickerServer) point at
http://127.0.0.1:8765/Stickers/ by default.

    python3 stubs/stickers/sticker_server.py [port]
"""
import http.server, os, sys

ROOT = os.path.dirname(os.path.abspath(__file__))


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=ROOT, **kwargs)

    def do_GET(self):
        if self.path.split("?")[0] == "/Stickers/index.php" and "r=api/index" in self.path:
            body = open(os.path.join(ROOT, "Stickers", "index.json"), "rb").read()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)
            return
        super().do_GET()


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
