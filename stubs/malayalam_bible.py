#!/usr/bin/env python3
"""Stand-in for the Malayalam Bible (assets/malayalam_bible, read by BibleMalayalamDatabase): no
package serves its text, so this builds a database of the same schema, books(book_id,
MalayalamShortName, MalayalamLongName, num_chptr) and verses(id, book_id, chapter_id, verse_id,
verse_text), holding the books and the verses that the server stand-in's readings cite. Each
verse's text is only its book name and number. book_id is the book's number in assets/bible.
Usage: malayalam_bible.py <server data file> <output file>"""
import json, re, sqlite3, sys

# osis: (book_id, short name, long name, chapters), for the books the readings cite
BOOKS = {
    "Gen": (1, "ഉല്പത്തി", "ഉല്പത്തി പുസ്തകം", 50), "Ps": (19, "സങ്കീർത്തനങ്ങൾ", "സങ്കീർത്തനങ്ങൾ", 150),
    "Isa": (23, "യെശയ്യാവ്", "യെശയ്യാ പ്രവാചകന്റെ പുസ്തകം", 66), "Jer": (24, "യിരെമ്യാവ്", "യിരെമ്യാ പ്രവാചകന്റെ പുസ്തകം", 52),
    "Matt": (40, "മത്തായി", "മത്തായി എഴുതിയ സുവിശേഷം", 28), "Luke": (42, "ലൂക്കൊസ്", "ലൂക്കൊസ് എഴുതിയ സുവിശേഷം", 24),
    "John": (43, "യോഹന്നാൻ", "യോഹന്നാൻ എഴുതിയ സുവിശേഷം", 21), "Acts": (44, "പ്രവൃത്തികൾ", "അപ്പൊസ്തലന്മാരുടെ പ്രവൃത്തികൾ", 28),
    "Rom": (45, "റോമർ", "റോമർക്ക് എഴുതിയ ലേഖനം", 16), "Eph": (49, "എഫെസ്യർ", "എഫെസ്യർക്ക് എഴുതിയ ലേഖനം", 6),
    "Titus": (56, "തീത്തൊസ്", "തീത്തൊസിന് എഴുതിയ ലേഖനം", 3), "Jas": (59, "യാക്കോബ്", "യാക്കോബ് എഴുതിയ ലേഖനം", 5),
}

lectionary = json.load(open(sys.argv[1], encoding="utf-8"))["lectionary"]
references = [ref for month in lectionary["lectionary"] for day in month["reading"]
              for key in ("lesson", "epistle_gospel", "evening_reading") for ref in day[key]]
references += [reading["word"] for special in lectionary["special_lectionary"] for reading in special["reading"]]

verses = set()
for reference in references:
    book, ranges = reference.replace("St.", "").split(" ", 1)
    for part in ranges.split(","):  # "5:1-12", or "3:5-20,4:1-4" over two chapters
        chapter, first, last = map(int, re.match(r"(\d+):(\d+)-(\d+)", part.strip()).groups())
        verses.update((BOOKS[book][0], chapter, verse) for verse in range(first, last + 1))

db = sqlite3.connect(sys.argv[2])
db.execute("create table books (book_id integer, MalayalamShortName text, MalayalamLongName text, num_chptr integer)")
db.execute("create table verses (id integer primary key, book_id integer, chapter_id integer, verse_id integer, verse_text text)")
db.executemany("insert into books values (?, ?, ?, ?)", sorted(BOOKS.values()))
names = {book[0]: book[1] for book in BOOKS.values()}
db.executemany("insert into verses (book_id, chapter_id, verse_id, verse_text) values (?, ?, ?, ?)",
               [(b, c, v, "%s %d:%d" % (names[b], c, v)) for b, c, v in sorted(verses)])
db.execute("pragma user_version = 1")
db.commit()
