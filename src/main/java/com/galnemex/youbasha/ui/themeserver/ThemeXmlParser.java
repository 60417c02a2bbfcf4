/*
 * Turns the theme list XML into ThemeItem objects in one pass of an XmlPullParser, and parseXml
 * must run before getItems returns anything. Each item start tag opens a new item, and the
 * matching end tag adds it to the list. Name and description end tags fill the open item from the
 * last text seen. A server tag's first three attributes go to OnThemesActivity's setters. Any
 * parse error is swallowed, which keeps the items completed before it.
 */
package com.galnemex.youbasha.ui.themeserver;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

final class ThemeXmlParser {
    private String xml;
    /**
     * Raw list of ThemeItem, and getItems returns this same instance rather than a copy.
     */
    private ArrayList items;

    ThemeXmlParser(String xmlString) {
        this.xml = xmlString;
        this.items = new ArrayList();
    }

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x420a3));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x586ff7e9));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x83d5a204));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x4231c3f0;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    final ArrayList getItems() {
        return this.items;
    }

    final void parseXml() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            StringReader reader = new StringReader(xml);
            parser.setInput(reader);

            int eventType = parser.getEventType();
            String name = "";
            String text = "";
            ThemeItem item = null;
            boolean itemFlag = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName returns null for TEXT events and for the start of the document. For that
                // reason name is only compared inside the START_TAG and END_TAG branches.
                name = parser.getName();
                String itemTag = decode("").intern();
                switch (eventType) {

                    case XmlPullParser.START_TAG:

                        if (name.equalsIgnoreCase(itemTag)) {
                            itemFlag = true;
                            item = new ThemeItem();
                        }

                        if (name.equalsIgnoreCase(decode("").intern())) {
                            try {
                                // Attributes are read by position, not by name: index 0 goes to
                                // the XML server, 1 to the wallpaper server and 2 to the
                                // screenshots server. With fewer than three attributes,
                                // getAttributeValue throws before any setter runs, and the catch
                                // skips all three.
                                String xmlPath = parser.getAttributeValue(0);
                                String wallPath = parser.getAttributeValue(1);
                                String screensPath = parser.getAttributeValue(2);
                                OnThemesActivity.setScreensServer(screensPath);
                                OnThemesActivity.setWallServer(wallPath);
                                OnThemesActivity.setXmlServer(xmlPath);
                            } catch (Exception ignored) {
                            }
                        }

                        break;

                    case XmlPullParser.TEXT:
                        // Only the most recent text event is kept, so each child end tag uses the
                        // text seen just before it. Whitespace between tags also replaces it.
                        text = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // End tags outside an item are ignored. This prevents setName or
                        // setDescription being called on a null item when those tags appear
                        // outside any item.
                        if (!itemFlag)
                            break;
                        if (name.equalsIgnoreCase(itemTag)) {
                            items.add(item);
                            itemFlag = false;
                        } else if (name.equalsIgnoreCase(decode("").intern())) {
                            // setName must come before initPaths, because the paths are built from
                            // the current name.
                            item.setName(text);
                            item.initPaths();
                        } else if (name.equalsIgnoreCase(decode("").intern())) {
                            item.setDescription(text);
                        }
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception ignored) {
        }
    }
}
