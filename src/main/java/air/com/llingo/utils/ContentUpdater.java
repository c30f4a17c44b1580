/*
 * Rewrites stored lesson text in the local SQLite database. One static method sends a fixed list
 * of UPDATE statements, and each one sets the tga column of the items table to a literal string
 * for the row whose resId equals a literal key. Data flows one way, from string constants in this
 * class through SQLiteUtils.execSql into the items table; nothing is read back and nothing is
 * returned. The statements share no state and do not depend on each other, so running the method
 * again leaves the same rows holding the same text. It assumes that items already exists with
 * resId and tga columns.
 */
package air.com.llingo.utils;

import air.com.llingo.activeandroid.util.SQLiteUtils;

/**
 * Holds no fields and no instance state; the only entry point is static, so a caller never needs
 * an instance, and nothing survives between calls except what was written to the database.
 */
public class ContentUpdater {

    // Overwrites the Tagalog (tga) text of lesson items, keyed by their resource id.
    static public void tgaUpdate() {
// Every statement has the same shape: SET tga to a literal WHERE resId equals a literal. The Java
// escape \" puts a real double-quote character into the SQL, so this line sends UPDATE items SET
// tga="yelo" WHERE resId="6-5-1-6";. If no row has that resId, the UPDATE matches zero rows and
// changes nothing without raising an error. If several rows share it, all of them receive the same
// text.
SQLiteUtils.execSql("UPDATE items SET tga=\"yelo\" WHERE resId=\"6-5-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"wool\" WHERE resId=\"6-5-4-6\";");
// A value may contain spaces: everything between the two quotes, here two words, is stored as one
// tga string with the space kept exactly.
SQLiteUtils.execSql("UPDATE items SET tga=\"washing machine\" WHERE resId=\"5-4-7-5\";");
// Punctuation and capitals are stored exactly as written, because this method does no trimming,
// case change or normalization. The comma and closing period become part of the stored text, so
// any exact comparison against this value must include them.
SQLiteUtils.execSql("UPDATE items SET tga=\"Wala na, salamat.\" WHERE resId=\"1-5-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ulo\" WHERE resId=\"3-4-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"uling\" WHERE resId=\"6-5-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ubo\" WHERE resId=\"6-4-7-5\";");
// resId is compared as text, not parsed into numbers. A part can have two digits, as the third
// part does here, so the key "4-5-10-5" matches only that exact string. A key such as "4-5-010-5",
// or "4-5-10-5 " with a trailing space, would match no row, and the update would do nothing
// without any error.
SQLiteUtils.execSql("UPDATE items SET tga=\"ube\" WHERE resId=\"4-5-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tupa\" WHERE resId=\"4-5-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tsaa\" WHERE resId=\"3-2-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tren\" WHERE resId=\"2-1-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"trak\" WHERE resId=\"2-1-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"trabahador\" WHERE resId=\"2-3-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tiyan\" WHERE resId=\"5-4-1-5\";");
// Long sentences take the same path as single words. The method sets no length limit on a value,
// and the whole string, final period included, replaces whatever tga held before for this key.
SQLiteUtils.execSql("UPDATE items SET tga=\"Tinuturo ng batang lalaki ang kanyang nakababatang kapatid ng babae.\" WHERE resId=\"4-2-9-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tinidor\" WHERE resId=\"3-2-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tindahan ng libro\" WHERE resId=\"5-1-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tinapay\" WHERE resId=\"2-2-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"teyatro\" WHERE resId=\"6-2-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"telepono\" WHERE resId=\"2-3-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"telepon kard\" WHERE resId=\"4-3-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"telebisyon\" WHERE resId=\"5-2-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tatlompu\" WHERE resId=\"4-4-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tasa\" WHERE resId=\"3-2-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tao\" WHERE resId=\"5-5-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"taniman\" WHERE resId=\"2-5-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tainga\" WHERE resId=\"3-4-4-5\";");
// The question mark sits inside a quoted literal, so SQLite reads it as ordinary text and not as a
// parameter placeholder. execSql receives only the SQL string here, with no bound arguments, so a
// placeholder outside the quotes would have no value to take.
SQLiteUtils.execSql("UPDATE items SET tga=\"Taga saan ka Bill?\" WHERE resId=\"1-3-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"tabletas\" WHERE resId=\"6-4-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sweatshirt\" WHERE resId=\"2-4-7-5\";");
// Statements are listed in descending order of their new text, compared without regard to case.
// That order only helps a reader find an entry. Because each key is set on its own, moving a line
// changes the result only when two lines target the same resId, and in that case the one executed
// later wins.
SQLiteUtils.execSql("UPDATE items SET tga=\"susi\" WHERE resId=\"5-2-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sundalo\" WHERE resId=\"6-1-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sombrero\" WHERE resId=\"2-4-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sofa\" WHERE resId=\"2-2-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"siyudad\" WHERE resId=\"3-5-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sirkus\" WHERE resId=\"6-2-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sipon\" WHERE resId=\"6-4-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sing-sing\" WHERE resId=\"4-2-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sinehan\" WHERE resId=\"6-2-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sinag\" WHERE resId=\"6-5-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"silya\" WHERE resId=\"2-2-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"silid\" WHERE resId=\"3-1-7-1\";");
// Values built from a shared head word plus a qualifier, on this line and the next two, are
// unrelated strings to the database. Nothing links them, so changing the shared word means editing
// each line separately.
SQLiteUtils.execSql("UPDATE items SET tga=\"silid tulugan\" WHERE resId=\"2-2-4-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"silid pulungan\" WHERE resId=\"2-3-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"silid gawaan\" WHERE resId=\"2-3-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sekretarya\" WHERE resId=\"2-3-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sanggol\" WHERE resId=\"2-1-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"salas\" WHERE resId=\"2-2-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sakit ng ulo\" WHERE resId=\"6-4-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"saging\" WHERE resId=\"4-2-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"sabaw\" WHERE resId=\"2-2-10-3\";");
// Some values hold two segments joined by a space and a vertical bar: a question before the bar
// and its answer after it. This method stores the combined string unchanged, bar included, and
// does no splitting. Any code that reads tga gets both parts in one value and has to separate them
// itself if it needs them apart.
SQLiteUtils.execSql("UPDATE items SET tga=\"Saan siya nanggaling? |Siya ay nanggaling sa Australia.\" WHERE resId=\"6-1-9-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Saan siya nanggaling? |Siya ay nanggaling sa Africa.\" WHERE resId=\"6-1-9-5\";");
// Keys 6-1-12-1 and 6-1-12-2 carry nearly identical pairs that differ only in the answer. Each row
// is updated on its own, so editing one leaves the other untouched.
SQLiteUtils.execSql("UPDATE items SET tga=\"Saan sila nanggaling? |Ang babae ay nanggaling sa Germany at ang lalaki ay nanggaling sa Estados Unidos.\" WHERE resId=\"6-1-12-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Saan sila nanggaling? |Ang babae ay nanggaling sa Germany at ang ibang babae ay nanggaling sa Estados Unidos.\" WHERE resId=\"6-1-12-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Saan ka nanggaling? |Ako ay nanggaling sa Germany.\" WHERE resId=\"6-1-11-1\";");
// A value that ends in a period is stored with it. The same words with and without a trailing
// period are different text, and any exact-match lookup on tga treats them as unequal.
SQLiteUtils.execSql("UPDATE items SET tga=\"Sa miyerkules ay magkikita kami ng anak kong babae.\" WHERE resId=\"5-3-6-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Sa biyernes ay magkikita kami ng aking doktor.\" WHERE resId=\"5-3-6-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"reprigerator\" WHERE resId=\"5-2-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"relo\" WHERE resId=\"5-4-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"radyo\" WHERE resId=\"5-2-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pusa\" WHERE resId=\"2-5-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pulis\" WHERE resId=\"6-4-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pulbos\" WHERE resId=\"6-5-4-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"prutas\" WHERE resId=\"2-2-10-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"post opis\" WHERE resId=\"4-3-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"plato\" WHERE resId=\"3-2-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Pit, kailan ang iyong bakasyon? |Ang bakasyon ko ay sa Septiyembre.\" WHERE resId=\"6-3-6-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pintor\" WHERE resId=\"6-2-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pera\" WHERE resId=\"3-3-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"paunang lunas\" WHERE resId=\"6-4-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pasyente\" WHERE resId=\"6-4-10-3\";");
// No value here contains a double-quote character. One that did would need it doubled inside the
// SQL literal, which in Java source is written \"\". A single quote inside a double-quoted literal
// needs no doubling.
SQLiteUtils.execSql("UPDATE items SET tga=\"Pasintabi lamang, nakakapagsalita ka ba ng Tagalog?\" WHERE resId=\"1-2-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pasaporte\" WHERE resId=\"3-1-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"parmasiya\" WHERE resId=\"6-4-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pares ng sapatos\" WHERE resId=\"2-4-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pares ng medyas\" WHERE resId=\"2-4-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"paradahan ng sasakyan\" WHERE resId=\"2-3-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"panulat\" WHERE resId=\"4-3-1-2\";");
// The same text is written under two different keys, here and on the next line. Each resId needs
// its own statement because the WHERE clause tests a single value, so changing the wording for
// both rows means editing both lines.
SQLiteUtils.execSql("UPDATE items SET tga=\"pantalon\" WHERE resId=\"5-4-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pantalon\" WHERE resId=\"2-4-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"panaderya\" WHERE resId=\"5-1-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"panadero\" WHERE resId=\"3-3-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"paminta\" WHERE resId=\"6-2-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"palengke\" WHERE resId=\"5-1-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"palda\" WHERE resId=\"5-4-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"painitan\" WHERE resId=\"5-2-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pader\" WHERE resId=\"5-2-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"pabrika\" WHERE resId=\"2-3-1-1\";");
// The six statements for keys 5-1-3-1 through 5-1-3-6 share the same question before the bar and
// differ after it. They appear in text order, not key order (-4, -6, -1, -5, -3, -2), which has no
// effect because no two of them touch the same row. Each answer part begins in lower case and is
// stored that way.
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay kumaliwa at tumawid ka sa kabilang kanto at pagkatapos ang hotel ay nasa kanang bahagi.\" WHERE resId=\"5-1-3-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay kakaliwa at pagkatapos kumanan at makikita mo ang hotel dyan.\" WHERE resId=\"5-1-3-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay kakaliwa at pagkatapos ang hotel ay nasa kanang bahagi.\" WHERE resId=\"5-1-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay huminto dito dahil ang hotel ay nasa harap mo na.\" WHERE resId=\"5-1-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay dumerecho at pagkatapos ang hotel ay nasa kanang bahagi.\" WHERE resId=\"5-1-3-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Paano ko matatagpuan ang hotel? |ikaw ay dumerecho at pagkatapos ang hotel ay nasa kaliwang bahagi.\" WHERE resId=\"5-1-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"paa\" WHERE resId=\"3-4-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ospital\" WHERE resId=\"6-4-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"oso\" WHERE resId=\"5-5-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"opisina\" WHERE resId=\"2-3-1-2\";");
// Sentences for different keys may differ by a single word. The key, not the wording, decides
// which row changes, so copying a line and editing its text without changing its resId would
// overwrite the row that the original line already set.
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, napaka-ganda ng Germany.\" WHERE resId=\"1-4-3-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, napaka-ganda ng France.\" WHERE resId=\"1-4-2-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, nakakapagsalita ako ng Ingles.\" WHERE resId=\"1-2-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, mayroon kaming steak.\" WHERE resId=\"1-5-2-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, ito ay napaka sarap.\" WHERE resId=\"1-4-2-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, ito ay napaka sarap.\" WHERE resId=\"1-4-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, gusto mo ba ng sandwich?\" WHERE resId=\"1-5-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Oo, gusto ko rin ng french fries.\" WHERE resId=\"1-5-2-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Okey, sandali lamang.\" WHERE resId=\"1-5-2-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Okey, salamat sa iyo, paalam.\" WHERE resId=\"1-2-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"nars\" WHERE resId=\"6-4-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"nakaligtaan\" WHERE resId=\"3-1-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Nakakapagsalita ka ba ng Ingles?\" WHERE resId=\"1-2-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Nakakapag-salita ka ba ng Ingles?\" WHERE resId=\"1-2-2-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"nakababatang kapatid na lalaki\" WHERE resId=\"4-2-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"nakababatang kapatid na babae\" WHERE resId=\"4-2-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Nagustuhan mo ba ang Germany?\" WHERE resId=\"1-4-3-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Nagustuhan mo ba ang France?\" WHERE resId=\"1-4-2-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mundo\" WHERE resId=\"4-5-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mukha\" WHERE resId=\"3-4-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"metro\" WHERE resId=\"5-1-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mekaniko\" WHERE resId=\"3-3-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mayroong mga parisukat sa kulay brawn na sobre.\" WHERE resId=\"5-5-5-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Mayroon ka pa bang gustong iba?\" WHERE resId=\"1-5-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Mayroon ka bang pera para mamili? |Oo, mayroon akong ibang pera.\" WHERE resId=\"3-3-12-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mata\" WHERE resId=\"3-4-4-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mansanas\" WHERE resId=\"4-2-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"maleta\" WHERE resId=\"3-1-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"maleta\" WHERE resId=\"3-1-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"magnanakaw\" WHERE resId=\"6-4-10-6\";");
// The six keys 6-3-9-1 to 6-3-9-6 each receive a question plus an amount answer. The amounts are
// spelled out in words inside the text, so no numeric value is stored or checked; the database
// sees only a string.
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong walungdaan at walungput walong Euro.\" WHERE resId=\"6-3-9-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong pitongdaan at sampung Euro.\" WHERE resId=\"6-3-9-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong limangdaan at apatnaput siyam na Euro.\" WHERE resId=\"6-3-9-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong limang Euro.\" WHERE resId=\"6-3-9-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong isangdaang Euro.\" WHERE resId=\"6-3-9-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera na nasa iyo? |Ako ay mayroong animnaraan at dalawamgput limang Euro.\" WHERE resId=\"6-3-9-3\";");
// These three rows sit under 4-4-12, a different key group from the 6-3-9 rows above, even though
// the questions are alike. Rows are matched only by resId, so similar wording never ties rows
// together.
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera mo? |Ako ay mayroong tatlongpung euro.\" WHERE resId=\"4-4-12-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera mo? |Ako ay mayroong labing-anim na euro.\" WHERE resId=\"4-4-12-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Magkano ang pera mo? |Ako ay mayroong dalawangpung euro.\" WHERE resId=\"4-4-12-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"magkaiba\" WHERE resId=\"5-5-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"magasin\" WHERE resId=\"4-2-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mag-kaibigan\" WHERE resId=\"4-2-10-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mag asawa\" WHERE resId=\"4-2-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"mag aaral\" WHERE resId=\"3-3-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"luya\" WHERE resId=\"4-2-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lumalangoy\" WHERE resId=\"2-5-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"longganisa\" WHERE resId=\"3-2-4-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lolo\" WHERE resId=\"4-2-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lola\" WHERE resId=\"4-2-7-1\";");
// Most entries are short single words. For them, as for every line, the statement replaces the
// whole tga value, not part of it, so the earlier text in that column for this key is lost.
SQLiteUtils.execSql("UPDATE items SET tga=\"linggo\" WHERE resId=\"5-3-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"libro\" WHERE resId=\"4-2-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lawa\" WHERE resId=\"2-5-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"larawan\" WHERE resId=\"5-2-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"langgam\" WHERE resId=\"4-5-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"langaw\" WHERE resId=\"4-5-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lampara\" WHERE resId=\"5-2-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lalaki\" WHERE resId=\"2-1-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"lagnat\" WHERE resId=\"6-4-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"labahan\" WHERE resId=\"5-4-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"la mesa\" WHERE resId=\"2-2-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kutsilyo\" WHERE resId=\"3-2-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kutsara\" WHERE resId=\"3-2-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kusinero\" WHERE resId=\"3-3-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kusina\" WHERE resId=\"2-2-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kurtina\" WHERE resId=\"5-2-7-2\";");
// A comma inside the quotes is part of the value, not a separator between SQL expressions, because
// the quoted literal is read as one token.
SQLiteUtils.execSql("UPDATE items SET tga=\"Kung ang prutas ay kulay dalandan, ito ay posibleng dalandan.\" WHERE resId=\"4-5-12-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Kung ang dahon ay brawn, ito ay posibleng malalagas na.\" WHERE resId=\"4-5-12-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kuhol\" WHERE resId=\"5-5-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"krosing\" WHERE resId=\"5-1-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kotse\" WHERE resId=\"2-1-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kontinente\" WHERE resId=\"6-1-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"keyk\" WHERE resId=\"3-2-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"keso\" WHERE resId=\"3-2-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kawali\" WHERE resId=\"6-2-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"katawan\" WHERE resId=\"3-4-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kasirola\" WHERE resId=\"6-2-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kartero\" WHERE resId=\"4-3-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"karpet\" WHERE resId=\"5-2-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"karne\" WHERE resId=\"2-2-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kareton\" WHERE resId=\"3-1-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"karagatan\" WHERE resId=\"2-5-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kape\" WHERE resId=\"3-2-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kamiseta\" WHERE resId=\"2-4-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kamay\" WHERE resId=\"3-4-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kama\" WHERE resId=\"5-2-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kalan\" WHERE resId=\"5-2-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kahoy\" WHERE resId=\"6-5-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kabayo\" WHERE resId=\"5-5-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"kabayo\" WHERE resId=\"2-5-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"jacket\" WHERE resId=\"2-4-7-6\";");
// The descending order ignores case. Comparing lower-cased text, "jacket" comes before "ito ay
// kontinente.", which comes before "isla", matching the listing. In descending character-code
// order, every entry starting with a capital would instead come after all entries starting with a
// lower-case letter, since capital letters have lower codes. Either placement gives the same
// database result.
SQLiteUtils.execSql("UPDATE items SET tga=\"Ito ay kontinente.\" WHERE resId=\"6-1-6-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ito ang kanto ng border.\" WHERE resId=\"6-1-6-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"isla\" WHERE resId=\"6-5-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"isda\" WHERE resId=\"2-5-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ipin\" WHERE resId=\"5-4-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"inahing manok\" WHERE resId=\"5-5-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ina\" WHERE resId=\"4-2-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ilong\" WHERE resId=\"3-4-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ilaw trapiko\" WHERE resId=\"5-1-7-2\";");
// One sentence is written to three keys, each by its own statement. If one of those keys is absent
// from the table, that statement matches no row while the other two still update.
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikinagagalak kitang makilala.\" WHERE resId=\"1-3-2-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikinagagalak kitang makilala.\" WHERE resId=\"1-1-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikinagagalak kitang makilala.\" WHERE resId=\"1-1-2-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikinagagalak kitang makilala Bill.\" WHERE resId=\"1-3-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikaw ba ay taga Germany?\" WHERE resId=\"1-3-2-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ikaw ba ay nakakapagsalita ng wikang German?\" WHERE resId=\"1-4-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ibon\" WHERE resId=\"2-5-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hulugan ng sulat\" WHERE resId=\"4-3-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hotel\" WHERE resId=\"3-1-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hita\" WHERE resId=\"3-4-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hintuan ng bus\" WHERE resId=\"2-1-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hindi,di ako nakakapagsalita ng Ingles.\" WHERE resId=\"1-2-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hindi, pasensya na. Nakakapagsalita ka ba ng Tagalog?\" WHERE resId=\"1-2-2-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hindi, nakakapagsalita lang ako ng wikang Ingles.\" WHERE resId=\"1-4-3-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hindi, Ako ay taga France.\" WHERE resId=\"1-3-2-4\";");
// Six consecutive statements store the same one-word value under six keys. Each is a separate
// execSql call, so the database is written to six times, and one failing call stops the ones after
// it as described for the method.
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-2-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-2-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-2-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-1-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-1-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello\" WHERE resId=\"1-1-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, kamusta ka?\" WHERE resId=\"1-3-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang pangalan mo?\" WHERE resId=\"1-3-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang gusto mong kainin?\" WHERE resId=\"1-5-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang gusto mong kaiinin?\" WHERE resId=\"1-5-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang gusto mong inumin?\" WHERE resId=\"1-5-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang ginagawa mo dito sa Pilipinas?\" WHERE resId=\"1-4-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang ginagawa mo dito sa Germany?\" WHERE resId=\"1-4-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Hello, ano ang ginagawa mo dito sa France?\" WHERE resId=\"1-4-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hardin\" WHERE resId=\"5-2-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hangin\" WHERE resId=\"6-5-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hamburger\" WHERE resId=\"3-2-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"hagdanan\" WHERE resId=\"5-2-4-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"guwantes\" WHERE resId=\"5-4-4-4\";");
// Both values share the question before the bar, and the answer after it decides which text key
// 3-2-6-5 and key 3-2-6-6 each get. Swapping the two keys would swap the answers stored for those
// rows.
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto mo ba ng keyk o keso? |Gusto ko lang ng keyk.\" WHERE resId=\"3-2-6-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto mo ba ng keyk o keso? |Gusto ko lang ng keso.\" WHERE resId=\"3-2-6-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto mo ba ng french fries at steak?\" WHERE resId=\"1-5-2-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto kong uminom ng red wine.\" WHERE resId=\"1-5-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto kong kumain ng Hamburger.\" WHERE resId=\"1-5-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Gusto ko ng coke.\" WHERE resId=\"1-5-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"guro\" WHERE resId=\"3-3-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"gunting\" WHERE resId=\"4-3-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"gulay\" WHERE resId=\"2-2-10-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"gubat\" WHERE resId=\"2-5-10-4\";");
// The keys here have first parts from 1 to 6 and third parts up to 12. The code does not check any
// range, so a key outside these values simply updates whatever row, if any, carries that exact
// string.
SQLiteUtils.execSql("UPDATE items SET tga=\"giyera\" WHERE resId=\"6-1-1-1\";");
// Every value and key is wrapped in double quotes, which SQLite first tries to resolve as a column
// name and treats as text only when no column of that name exists. A single bare word like this
// one is stored as text only while items has no column with that exact name, and the same holds
// for each resId value.
SQLiteUtils.execSql("UPDATE items SET tga=\"Germany\" WHERE resId=\"6-1-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"garahe\" WHERE resId=\"2-2-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"gamot\" WHERE resId=\"6-4-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"french fries\" WHERE resId=\"3-2-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"fax\" WHERE resId=\"4-3-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Europe\" WHERE resId=\"6-1-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"eroplano\" WHERE resId=\"2-1-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ensalada\" WHERE resId=\"2-2-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"empleyado\" WHERE resId=\"2-3-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"email\" WHERE resId=\"4-3-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dugo\" WHERE resId=\"5-4-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"doktor\" WHERE resId=\"3-3-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"direksiyon\" WHERE resId=\"5-1-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dila\" WHERE resId=\"5-4-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"diksyunaryo\" WHERE resId=\"4-3-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dentista\" WHERE resId=\"6-4-10-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"damit\" WHERE resId=\"5-4-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"damit\" WHERE resId=\"2-4-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"daliri\" WHERE resId=\"5-4-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dalawampu\" WHERE resId=\"4-4-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dalandan\" WHERE resId=\"4-5-10-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dalandan\" WHERE resId=\"4-2-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"dagat\" WHERE resId=\"2-5-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"daga\" WHERE resId=\"4-5-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"credit card\" WHERE resId=\"3-3-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"computer\" WHERE resId=\"2-3-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"cola\" WHERE resId=\"3-2-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"chopstick\" WHERE resId=\"6-2-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"buwan\" WHERE resId=\"4-5-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bus\" WHERE resId=\"2-1-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bundok\" WHERE resId=\"2-5-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"buhok\" WHERE resId=\"3-4-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"buhangin\" WHERE resId=\"6-5-10-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bubuyog\" WHERE resId=\"4-5-7-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bubong\" WHERE resId=\"5-2-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"brawn\" WHERE resId=\"4-5-10-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"braso\" WHERE resId=\"3-4-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bote\" WHERE resId=\"3-2-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"boss\" WHERE resId=\"2-3-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"border\" WHERE resId=\"6-1-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bola\" WHERE resId=\"2-1-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bistida\" WHERE resId=\"2-4-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bisikleta\" WHERE resId=\"2-1-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bibig\" WHERE resId=\"3-4-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bato\" WHERE resId=\"6-5-4-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"batang lalaki\" WHERE resId=\"2-1-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"batang babae\" WHERE resId=\"2-1-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"baso\" WHERE resId=\"3-2-7-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"baro\" WHERE resId=\"5-4-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"barko\" WHERE resId=\"2-1-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"banyo\" WHERE resId=\"2-2-4-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"balkonahe\" WHERE resId=\"5-2-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"balat\" WHERE resId=\"5-4-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bakal\" WHERE resId=\"6-5-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"baka\" WHERE resId=\"4-5-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"baka\" WHERE resId=\"2-5-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bahay\" WHERE resId=\"2-2-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bagyo\" WHERE resId=\"6-5-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bag\" WHERE resId=\"3-1-10-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"bag pack\" WHERE resId=\"3-1-10-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"babae\" WHERE resId=\"2-1-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Australia\" WHERE resId=\"6-1-7-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ate\" WHERE resId=\"4-2-7-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"asukal\" WHERE resId=\"6-2-1-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"aso\" WHERE resId=\"2-5-1-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"asin\" WHERE resId=\"6-2-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"artista\" WHERE resId=\"6-2-7-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ano ang pangalan mo?\" WHERE resId=\"1-2-3-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ano ang pakiramdam mo? |Masaya ako dahil ipinanganak na ang anak ko.\" WHERE resId=\"4-4-9-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ano ang nasa litrato? |Ang nasa litrato ay ang siyudad.\" WHERE resId=\"3-5-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ano ang hilig ng batang babae? |Ang gusto ng batang babae ay manood ng pelikula.\" WHERE resId=\"6-2-12-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"animal\" WHERE resId=\"5-5-1-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"anim na libot limang daan at apatnaput tatlo dalawangput isa\" WHERE resId=\"6-3-10-6\";");
// The comparative sentences from here on are spread over several key groups, such as 5-5, 3-4 and
// 3-5. This method treats keys as independent strings and makes no use of a shared prefix.
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang triangulo ay mas maliit kaysa sa parihaba.\" WHERE resId=\"5-5-6-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang tren ay mas mabilis kaysa sa tao.\" WHERE resId=\"3-4-12-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang tao ay mas malaki kaysa sa ibon.\" WHERE resId=\"5-5-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang siyudad ay nasa dagat.\" WHERE resId=\"3-5-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang sasakyan ay tumawid sa border.\" WHERE resId=\"6-1-5-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang puting kontinente ay timog Amerika.\" WHERE resId=\"6-1-8-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pusa ay mas mataba kaysa sa ibon.\" WHERE resId=\"3-4-9-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pulang kontinente ay ang tinatawag na Africa.\" WHERE resId=\"6-1-8-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay Tanja.\" WHERE resId=\"1-1-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay Susan.\" WHERE resId=\"1-1-3-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay si Mr. Khemkang.\" WHERE resId=\"1-2-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay Pumchai.\" WHERE resId=\"1-2-2-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay Mike.\" WHERE resId=\"1-1-2-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang pangalan ko ay Bill.\" WHERE resId=\"1-3-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang palumpong ay mas malaki kaysa sa puno.\" WHERE resId=\"3-5-6-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang palumpong ay mas malaki kaysa sa bulaklak.\" WHERE resId=\"3-5-6-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang paglangoy ay maganda sa katawan.\" WHERE resId=\"3-4-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang mundo ay may pitong kontinente.\" WHERE resId=\"6-1-5-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang manlalaro ay mas humihingal kaysa sa babae.\" WHERE resId=\"3-4-12-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang lalaking may bigote ay mas matangkad kaysa sa lalaking naka sombrero.\" WHERE resId=\"3-4-12-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang lalaki ay mas mataba kaysa sa babae.\" WHERE resId=\"3-4-9-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang lalaki at babae ay nakaupo sa la mesa.\" WHERE resId=\"2-2-2-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang keyk ay brawn.\" WHERE resId=\"3-2-5-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang kalangitan ay ang nasa larawan.\" WHERE resId=\"6-5-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang kabayo ay mas payat kaysa sa baka.\" WHERE resId=\"3-4-9-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang kabayo ay mas malaki kaysa sa suso.\" WHERE resId=\"5-5-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang itim na sasakyan ay mas maliit kaysa sa sasakyan na may murang kulay.\" WHERE resId=\"3-4-12-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang itim na kontinente ay ang tinatawag na Asya.\" WHERE resId=\"6-1-8-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang isda ay lumalangoy.\" WHERE resId=\"2-5-5-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang inahin ay mas maliit kaysa sa oso.\" WHERE resId=\"5-5-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang ilong at dalawang mata ng babae.\" WHERE resId=\"3-4-6-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang hayop ay pwedeng mas malaki o maliit kaysa sa tao.\" WHERE resId=\"5-5-3-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang eroplano ay nasa himpapawid.\" WHERE resId=\"6-5-2-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang eroplano ay mula sa himpilan ng ABC .\" WHERE resId=\"3-1-11-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang empleyado ay nakikinig.\" WHERE resId=\"2-3-8-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang dilaw na kontinente ay ang tinatawag na Australia.\" WHERE resId=\"6-1-8-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang dilaw na kamiseta ay malaki.\" WHERE resId=\"2-4-5-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang dahon ay mas maliit kaysa sa bulaklak.\" WHERE resId=\"3-5-6-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang daga ay brawn.\" WHERE resId=\"4-5-11-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang bulaklak ay kulay ube.\" WHERE resId=\"4-5-11-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang bulaklak ay dilaw at dandan\" WHERE resId=\"4-5-11-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang bilog ay mas malaki kaysa sa linya.\" WHERE resId=\"5-5-6-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang bibig at dalawang ilong ng babae.\" WHERE resId=\"3-4-6-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang berdeng kontinente ay hilagang Amerika.\" WHERE resId=\"6-1-8-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki ay mas malaki kaysa sa pusa.\" WHERE resId=\"5-5-3-4\";");
// The same sentence goes to 4-2-9-5 and 4-2-8-5, keys that differ only in the third part. A
// one-character change there selects a different row, so the third part must be copied exactly.
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki ay ang nakababatang kapatid ng batang babae.\" WHERE resId=\"4-2-9-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki ay ang nakababatang kapatid ng batang babae.\" WHERE resId=\"4-2-8-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki at ang batang babae ay tumatalon.\" WHERE resId=\"2-1-6-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki at ang batang babae ay tumatakbo.\" WHERE resId=\"2-1-6-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang lalaki at ang batang babae ay nakahiga.\" WHERE resId=\"2-1-6-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang babae ay mas mababa kaysa sa batang lalaki.\" WHERE resId=\"3-4-9-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang batang babae ay ang nakababatang kapatid ng batang lalaki.\" WHERE resId=\"4-2-8-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang bahay ay may kulay brown na bubong.\" WHERE resId=\"5-2-6-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang babaeng blonde ang buhok ay mas matangkad kaysa sa lalaking maitim ang buhok.\" WHERE resId=\"3-4-12-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang babae ay mas maganda kaysa sa lalaki.\" WHERE resId=\"3-4-9-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang asul na kontinente ay Yuropa.\" WHERE resId=\"6-1-8-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang aso ay mas pangit kaysa sa pusa.\" WHERE resId=\"3-4-9-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ang africa ay may sobrang limangpu na bansa.\" WHERE resId=\"6-1-5-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"anak na lalaki\" WHERE resId=\"4-2-4-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"anak na babae\" WHERE resId=\"4-2-4-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ambulansya\" WHERE resId=\"6-4-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"ama\" WHERE resId=\"4-2-4-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"alon\" WHERE resId=\"6-5-10-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"aktor\" WHERE resId=\"6-2-7-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"aksidente\" WHERE resId=\"6-4-1-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga Pilipinas.\" WHERE resId=\"1-3-3-6\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga Pilipinas.\" WHERE resId=\"1-3-3-3\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga Germany.\" WHERE resId=\"1-3-3-1\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga France.\" WHERE resId=\"1-3-3-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga Espanya.\" WHERE resId=\"1-3-3-5\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga England.\" WHERE resId=\"1-3-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay taga England.\" WHERE resId=\"1-3-1-4\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay narito upang magbakasyon\" WHERE resId=\"1-4-3-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"Ako ay narito upang magbakasyon.\" WHERE resId=\"1-4-1-2\";");
SQLiteUtils.execSql("UPDATE items SET tga=\"air condition\" WHERE resId=\"3-1-7-2\";");
// This last statement ends the list. The method then returns with no result and no count of
// changed rows, so a caller that needs to know whether the keys matched has to query items
// afterward.
SQLiteUtils.execSql("UPDATE items SET tga=\"Africa\" WHERE resId=\"6-1-7-5\";");
    }

}
