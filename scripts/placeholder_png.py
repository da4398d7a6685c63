#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape in one colour (no art is drawn or fetched).

usage: placeholder_png.py OUT.png WIDTH HEIGHT RRGGBB[AA] [rect|circle]
"""
import struct
import sys
import zlib


def png(path, w, h, rgba, shape="rect"):
    rows = []
    cx, cy, r2 = (w - 1) / 2, (h - 1) / 2, (min(w, h) / 2) ** 2
    for y in range(h):
        row = b"\x00"
        for x in range(w):
            inside = shape != "circle" or (x - cx) ** 2 + (y - cy) ** 2 <= r2
            row += bytes(rgba) if inside else b"\x00\x00\x00\x00"
        rows.append(row)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))


if __name__ == "__main__":
    colour = sys.argv[4]
    rgba = [int(colour[i:i + 2], 16) for i in range(0, len(colour), 2)]
    if len(rgba) == 3:
        rgba.append(255)
    png(sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), rgba, sys.argv[5] if len(sys.argv) > 5 else "rect")
