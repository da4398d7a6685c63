/*
 * Final subtype of the base repository that adds no state or behaviour.
 */
package com.norrotix.wlkd.base.repository;

public final class EmptyRepository extends BaseRepository {
}
