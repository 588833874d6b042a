package com.nq.service;

import com.nq.pojo.Bank;

import java.util.List;

/**
 * Read-only contract that exposes only a listing of Bank records.
 */
public interface IBankServices {

    /**
     * query All Bank
     * @return List<Bank>
     */
    List<Bank> queryAll();
}
