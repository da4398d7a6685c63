/*
 * Empty base type that repository classes extend; it declares no members.
 */
package com.norrotix.wlkd.base.repository;

public class BaseRepository {
}
