/*
 * A view model whose lazily built repository is an EmptyRepository.
 */
package com.norrotix.wlkd.base.viewmodel;

import com.norrotix.wlkd.base.repository.EmptyRepository;

public final class EmptyViewModel extends BaseViewModel<EmptyRepository> {
}
