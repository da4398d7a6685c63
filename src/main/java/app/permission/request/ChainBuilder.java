/*
 * Joins BaseChain links into a singly linked list in the order they are added and starts the first
 * one.
 */
package app.permission.request;

import androidx.annotation.NonNull;

/**
 * 权限链构建器
 */
public class ChainBuilder {

    public BaseChain head;

    public BaseChain tail;

    public ChainBuilder() {

    }

    public void addChain(@NonNull BaseChain chain) {
        if (head == null) {
            head = chain;
        }
        if (tail != null) {
            tail.next = chain;
        }
        tail = chain;
    }

    public void startChain() {
        // Throws NullPointerException if no chain was added.
        head.request();
    }

}
