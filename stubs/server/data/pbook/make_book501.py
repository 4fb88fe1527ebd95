# Makes book501.zip (a 7z archive, as the app's PDownLoadManager unzips picture books), the
# stand-in's picture book 501 "The Little Cat": book501.db holds two pages (1 and 2, image
# ../images/book1.png, audio 7 = ../en/audio/sentence1.wav), one sentence on each. Texts are
# encrypted as the KSecurity stand-in's key and IV 5 read. Needs python3, openssl and 7z; run here.
import base64, hashlib, os, sqlite3, subprocess

def enc(text):
    key, iv = hashlib.md5(b'com.evbedor.baby:key:5').hexdigest(), hashlib.md5(b'iv:5').hexdigest()
    data = text.encode() + b'\0' * (-len(text.encode()) % 16)
    out = subprocess.run(['openssl', 'enc', '-aes-128-cbc', '-K', key, '-iv', iv, '-nopad', '-nosalt'],
                         input=data, capture_output=True, check=True).stdout
    return base64.b64encode(out).decode()

for f in ('book501.db', 'book501.zip'):
    if os.path.exists(f):
        os.remove(f)
db = sqlite3.connect('book501.db')
db.executescript('''
create table page(id integer, aid integer, number integer, image blob);
create table content(id integer, pageid integer, en text, cn text, start text, end text, position text);
create table audio(aid integer, audio blob);
''')
image = open('../images/book1.png', 'rb').read()
db.execute("insert into page values(1,7,1,?),(2,7,2,?)", (image, image))
db.execute("insert into content values(11,1,?,?,?,?,?)", (enc('I am a little cat.'), enc('我是一只小猫。'), enc('0.0'), enc('0.1'), enc('1|1|15|8')))
db.execute("insert into content values(21,2,?,?,?,?,?)", (enc('I like milk.'), enc('我喜欢牛奶。'), enc('0.1'), enc('0.2'), enc('1|1|15|8')))
db.execute("insert into audio values(7,?)", (open('../en/audio/sentence1.wav', 'rb').read(),))
db.commit()
db.close()
subprocess.run(['7z', 'a', '-t7z', '-bso0', 'book501.zip', 'book501.db'], check=True)
os.remove('book501.db')
