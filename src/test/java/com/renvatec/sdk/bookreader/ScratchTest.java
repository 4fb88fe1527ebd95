package com.renvatec.sdk.bookreader;

import com.renvatec.sdk.data.BookInitialize;
import com.renvatec.sdk.nb_tools.moshi.NBMoshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void main() throws Exception {
        try {
            ReaderServer s = new ReaderServer();
            java.net.URL u = new java.net.URL(s.base + "/pdp/book/init?book_id=b1&user_id=u1");
            String body = new String(u.openStream().readAllBytes());
            System.out.println("BODY " + body);
            System.out.println("INIT " + NBMoshi.getMoshi().adapter(BookInitialize.class).fromJson(body));
            String book = new String(new java.net.URL(s.base + "/pdp/book/b1/book.json").openStream().readAllBytes());
            System.out.println("BOOK " + NBMoshi.getMoshi().adapter(com.renvatec.sdk.bookreader.data.MagicBook.class).fromJson(book));
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }
}
