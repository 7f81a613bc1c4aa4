/*
 * View callbacks: getError takes no data, and setMessages receives an ArrayList of message
 * strings.
 */
package com.dorvatra.factory.iview.fragment;

import java.util.ArrayList;

public interface IMineFragment {
    void getError();
    void setMessages(ArrayList<String> messages);
}
