/*
 * Declares a REST controller under /admin/pendingorder/ with an injected pending-order service but
 * no request mappings, so it serves nothing.
 */
package com.nq.controller.backend;

import com.nq.service.UserPendingorderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/admin/pendingorder/")
public class AdminPendingOrderController {
    @Autowired
    UserPendingorderService userPendingorderService;
}
