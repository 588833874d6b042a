/*
 * Serves the bank list by passing straight through to BankMapper.queryAll, with no filtering or
 * caching of its own.
 */
package com.nq.service.impl;

import com.nq.dao.BankMapper;
import com.nq.pojo.Bank;
import com.nq.service.IBankServices;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BankServices implements IBankServices {

    @Autowired
    BankMapper bankMapper;

    @Override
    public List<Bank> queryAll() {
        return bankMapper.queryAll();
    }
}
