# Makes book2.7z, a local point-reading book (sdk_type 0) with a unit past the free trial:
# book2.db holds one unit "Unit 6" > "Goodbye!" on page 6 (units from page 6 on are locked until
# the book is bought) and no pages, sentences or audio (a locked unit opens nothing).
# Needs python3 and 7z; run here: python3 make_book2.py
import os, sqlite3, subprocess

for f in ('book2.db', 'book2.7z'):
    if os.path.exists(f):
        os.remove(f)
db = sqlite3.connect('book2.db')
db.executescript('''
create table unit(id integer, bookId integer, topId integer, title text, number integer, rank integer, flag integer, is_kouyu integer, is_ting integer);
create table page(id integer, bookId integer, number integer, unitid integer, location text, page blob);
create table content(id integer, start integer, end integer, cn text, number integer, rank integer, en text, unitid integer, audioid integer, is_test integer, is_kouyu integer);
create table audio(unitid integer, mp3 blob);
''')
db.execute("insert into unit values(1,1,0,'Unit 6',6,1,0,0,0)")
db.execute("insert into unit values(2,1,1,'Goodbye!',6,1,0,0,0)")
db.commit()
db.close()
subprocess.run(['7z', 'a', '-bso0', 'book2.7z', 'book2.db'], check=True)
os.remove('book2.db')
