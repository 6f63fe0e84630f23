#!/usr/bin/env python3
"""Converts the King James text of Debian's bible-kjv packages into the app's English Bible
database (assets/bible, read by BibleDatabase): books(number, osis, human, chapters) and
verses(id, book = osis code, verse = chapter + verse / 1000, unformatted).
Usage: kjv.py <output file>"""
import re, sqlite3, subprocess, sys

OSIS = ("Gen Exod Lev Num Deut Josh Judg Ruth 1Sam 2Sam 1Kgs 2Kgs 1Chr 2Chr Ezra Neh Esth Job Ps Prov "
        "Eccl Song Isa Jer Lam Ezek Dan Hos Joel Amos Obad Jonah Mic Nah Hab Zeph Hag Zech Mal "
        "Matt Mark Luke John Acts Rom 1Cor 2Cor Gal Eph Phil Col 1Thess 2Thess 1Tim 2Tim Titus Phlm "
        "Heb Jas 1Pet 2Pet 1John 2John 3John Jude Rev").split()

text = subprocess.run(["bible", "-l100000", "Gen1:1-Rev22:21"], capture_output=True, text=True, check=True).stdout
db = sqlite3.connect(sys.argv[1])
db.execute("create table books (number integer, osis text, human text, chapters integer)")
db.execute("create table verses (id integer primary key, book text, verse real, unformatted text)")
books, chapter = [], 0
for line in text.splitlines():
    heading = re.match(r"^(\S.*) (\d+)$", line)
    verse = re.match(r"^\s+(\d+) (.*)$", line)
    if heading:
        if not books or books[-1][2] != heading.group(1):
            books.append([len(books) + 1, OSIS[len(books)], heading.group(1), 0])
        chapter = int(heading.group(2))
        books[-1][3] = chapter
    elif verse:
        db.execute("insert into verses (book, verse, unformatted) values (?, ?, ?)",
                   (books[-1][1], chapter + int(verse.group(1)) / 1000, verse.group(2)))
db.executemany("insert into books values (?, ?, ?, ?)", books)
db.execute("pragma user_version = 1")
db.commit()
