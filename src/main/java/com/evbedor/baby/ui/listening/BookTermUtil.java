/*
 * Maps a book id to an int term value through a single static lookup with no state. Listed ids
 * yield values from 2 to 12, and every other id yields 1.
 */
package com.evbedor.baby.ui.listening;

class BookTermUtil {
    //根据书本id获取学期，未知的id为1
    static int getTermByBookId(int bookId) {
        // This default is what any id without a case returns, such as 0, a negative id, 25 or 37.
        int gradeTerm = 1;
        // Several case labels fall through to share one assignment, and each break stops the
        // fall-through so that a later group cannot overwrite the value.
        switch (bookId) {
            // Ids 1 to 8 map in order to 5 to 12, and the runs 9 to 16 and 17 to 24 repeat that
            // pattern; for example 10 gives 6 and 18 gives 6.
            case 1:
            case 9:
            case 17:
                gradeTerm = 5;
                break;
            case 2:
            case 10:
            case 18:
                gradeTerm = 6;
                break;
            case 3:
            case 11:
            case 19:
                gradeTerm = 7;
                break;
            case 4:
            case 12:
            case 20:
                gradeTerm = 8;
                break;
            case 5:
            case 13:
            case 21:
                gradeTerm = 9;
                break;
            case 6:
            case 14:
            case 22:
                gradeTerm = 10;
                break;
            case 7:
            case 15:
            case 23:
                gradeTerm = 11;
                break;
            case 8:
            case 16:
            case 24:
                gradeTerm = 12;
                break;
            // Ids 26 to 36 map in order to 2 to 12, and 38 to 48 and 50 to 60 repeat it; for
            // example 40 gives 4 and 60 gives 12.
            case 26:
            case 38:
            case 50:
                gradeTerm = 2;
                break;
            case 27:
            case 39:
            case 51:
                gradeTerm = 3;
                break;
            case 28:
            case 40:
            case 52:
                gradeTerm = 4;
                break;
            case 29:
            case 41:
            case 53:
                gradeTerm = 5;
                break;
            case 30:
            case 42:
            case 54:
                gradeTerm = 6;
                break;
            case 31:
            case 43:
            case 55:
                gradeTerm = 7;
                break;
            case 32:
            case 44:
            case 56:
                gradeTerm = 8;
                break;
            case 33:
            case 45:
            case 57:
                gradeTerm = 9;
                break;
            case 34:
            case 46:
            case 58:
                gradeTerm = 10;
                break;
            case 35:
            case 47:
            case 59:
                gradeTerm = 11;
                break;
            case 36:
            case 48:
            case 60:
                gradeTerm = 12;
                break;
            // Ids 61 to 68 map to 5 to 12, and 69 to 76 repeat the run; for example 70 gives 6.
            case 61:
            case 69:
                gradeTerm = 5;
                break;
            case 62:
            case 70:
                gradeTerm = 6;
                break;
            case 63:
            case 71:
                gradeTerm = 7;
                break;
            case 64:
            case 72:
                gradeTerm = 8;
                break;
            case 65:
            case 73:
                gradeTerm = 9;
                break;
            case 66:
            case 74:
                gradeTerm = 10;
                break;
            case 67:
            case 75:
                gradeTerm = 11;
                break;
            case 68:
            case 76:
                gradeTerm = 12;
                break;
            // One id per value here: 78 to 88 map in order to 2 to 12, so 83 gives 7.
            case 78:
                gradeTerm = 2;
                break;
            case 79:
                gradeTerm = 3;
                break;
            case 80:
                gradeTerm = 4;
                break;
            case 81:
                gradeTerm = 5;
                break;
            case 82:
                gradeTerm = 6;
                break;
            case 83:
                gradeTerm = 7;
                break;
            case 84:
                gradeTerm = 8;
                break;
            case 85:
                gradeTerm = 9;
                break;
            case 86:
                gradeTerm = 10;
                break;
            case 87:
                gradeTerm = 11;
                break;
            case 88:
                gradeTerm = 12;
                break;
            // Ids 137 to 147 map in order to 2 to 12, so 140 gives 5.
            case 137:
                gradeTerm = 2;
                break;
            case 138:
                gradeTerm = 3;
                break;
            case 139:
                gradeTerm = 4;
                break;
            case 140:
                gradeTerm = 5;
                break;
            case 141:
                gradeTerm = 6;
                break;
            case 142:
                gradeTerm = 7;
                break;
            case 143:
                gradeTerm = 8;
                break;
            case 144:
                gradeTerm = 9;
                break;
            case 145:
                gradeTerm = 10;
                break;
            case 146:
                gradeTerm = 11;
                break;
            case 147:
                gradeTerm = 12;
                break;
            // Ids 160 to 167 and 168 to 175 both map to 5 to 12; for example 171 gives 8.
            case 160:
            case 168:
                gradeTerm = 5;
                break;
            case 161:
            case 169:
                gradeTerm = 6;
                break;
            case 162:
            case 170:
                gradeTerm = 7;
                break;
            case 163:
            case 171:
                gradeTerm = 8;
                break;
            case 164:
            case 172:
                gradeTerm = 9;
                break;
            case 165:
            case 173:
                gradeTerm = 10;
                break;
            case 166:
            case 174:
                gradeTerm = 11;
                break;
            case 167:
            case 175:
                gradeTerm = 12;
                break;
            // Ids 200 to 207 map to 5 to 12, and 208 to 214 map to 5 to 11; for example 210 gives
            // 7.
            case 200:
            case 208:
                gradeTerm = 5;
                break;
            case 201:
            case 209:
                gradeTerm = 6;
                break;
            case 202:
            case 210:
                gradeTerm = 7;
                break;
            case 203:
            case 211:
                gradeTerm = 8;
                break;
            case 204:
            case 212:
                gradeTerm = 9;
                break;
            case 205:
            case 213:
                gradeTerm = 10;
                break;
            case 206:
            case 214:
                gradeTerm = 11;
                break;
            case 207:
                gradeTerm = 12;
                break;
            // Runs begin at 216, 224, 232, 240, 266, 274, 282 and 288, each starting at 5 and
            // rising by one per id; for example 270 gives 9 and 291 gives 8.
            case 216:
            case 224:
            case 232:
            case 240:
            case 266:
            case 274:
            case 282:
            case 288:
                gradeTerm = 5;
                break;
            case 217:
            case 225:
            case 233:
            case 241:
            case 267:
            case 275:
            case 283:
            case 289:
                gradeTerm = 6;
                break;
            case 218:
            case 226:
            case 234:
            case 242:
            case 268:
            case 276:
            case 284:
            case 290:
                gradeTerm = 7;
                break;
            case 219:
            case 227:
            case 235:
            case 243:
            case 269:
            case 277:
            case 285:
            case 291:
                gradeTerm = 8;
                break;
            case 220:
            case 228:
            case 236:
            case 244:
            case 270:
            case 278:
            case 286:
            case 292:
                gradeTerm = 9;
                break;
            case 221:
            case 229:
            case 237:
            case 245:
            case 271:
            case 279:
            case 287:
            case 293:
                gradeTerm = 10;
                break;
            case 222:
            case 230:
            case 238:
            case 246:
            case 272:
            case 280:
            case 294:
                gradeTerm = 11;
                break;
            case 223:
            case 231:
            case 239:
            case 247:
            case 273:
            case 281:
            case 295:
                gradeTerm = 12;
                break;
            // Ids 263 to 265 and 323 to 325 map to 2 to 4, so 324 gives 3.
            case 263:
            case 323:
                gradeTerm = 2;
                break;
            case 264:
            case 324:
                gradeTerm = 3;
                break;
            case 265:
            case 325:
                gradeTerm = 4;
                break;
            // Ids 254 to 261 map in order to 5 to 12, so 257 gives 8.
            case 254:
                gradeTerm = 5;
                break;
            case 255:
                gradeTerm = 6;
                break;
            case 256:
                gradeTerm = 7;
                break;
            case 257:
                gradeTerm = 8;
                break;
            case 258:
                gradeTerm = 9;
                break;
            case 259:
                gradeTerm = 10;
                break;
            case 260:
                gradeTerm = 11;
                break;
            case 261:
                gradeTerm = 12;
                break;


        }

        // One value is always returned, and no id throws.
        return gradeTerm;
    }
}
