# Makes book2.7z, a local point-reading book (sdk_type 0) with a unit past the free trial:
# book2.db holds one unit "Unit 6" > "Goodbye!" on page 6 (units from page 6 on are locked until
# the book is bought) and no pages, sentences or audio (a locked unit opens nothing).
# Needs python3 and 7z; run here: python3 make_book2.py
from make_book1 import pack

pack('book2', 6, 'Goodbye!')
