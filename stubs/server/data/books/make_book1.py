# Makes book1.7z, the stand-in's local point-reading book (sdk_type 0): book1.db holds one unit
# "Unit 1" > "Hello!" on page 1, the page's image (../pdp/res/sdkbook1/p1.png, 400x600), the
# sentence "Hello!" (id 101, audio 11) boxed at 40,100-360,200 of the image, and audio 11
# (../en/audio/sentence1.wav). Texts are encrypted as the KSecurity stand-in's key and IV 5 read.
# Needs python3, openssl and 7z; run here: python3 make_book1.py (make_book2.py packs with its pack()).
import base64, hashlib, os, sqlite3, subprocess

def enc(text):
    key, iv = hashlib.md5(b'com.evbedor.baby:key:5').hexdigest(), hashlib.md5(b'iv:5').hexdigest()
    data = text.encode() + b'\0' * (-len(text.encode()) % 16)
    out = subprocess.run(['openssl', 'enc', '-aes-128-cbc', '-K', key, '-iv', iv, '-nopad', '-nosalt'],
                         input=data, capture_output=True, check=True).stdout
    return base64.b64encode(out).decode()

def pack(name, number, title, fill=lambda db: None):
    """Writes <name>.7z: <name>.db with the book tables, the unit "Unit <number>" > title on page
    number, and what fill adds."""
    for f in (name + '.db', name + '.7z'):
        if os.path.exists(f):
            os.remove(f)
    db = sqlite3.connect(name + '.db')
    db.executescript('''
create table unit(id integer, bookId integer, topId integer, title text, number integer, rank integer, flag integer, is_kouyu integer, is_ting integer);
create table page(id integer, bookId integer, number integer, unitid integer, location text, page blob);
create table content(id integer, start integer, end integer, cn text, number integer, rank integer, en text, unitid integer, audioid integer, is_test integer, is_kouyu integer);
create table audio(unitid integer, mp3 blob);
''')
    db.execute("insert into unit values(1,1,0,?,?,1,0,0,0)", ('Unit %d' % number, number))
    db.execute("insert into unit values(2,1,1,?,?,1,0,0,0)", (title, number))
    fill(db)
    db.commit()
    db.close()
    subprocess.run(['7z', 'a', '-bso0', name + '.7z', name + '.db'], check=True)
    os.remove(name + '.db')

def page1(db):
    # location: left,right,top,bottom,sequence,audio id,sentence id
    db.execute("insert into page values(1,1,1,2,?,?)", (enc('40,360,100,200,1,11,101'), open('../pdp/res/sdkbook1/p1.png', 'rb').read()))
    db.execute("insert into content values(101,0,1000,'你好！',1,1,?,2,11,1,0)", (enc('Hello!'),))
    db.execute("insert into audio values(11,?)", (open('../en/audio/sentence1.wav', 'rb').read(),))

if __name__ == '__main__':
    pack('book1', 1, 'Hello!', page1)
