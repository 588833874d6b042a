/*
 * Registers an empty Spring controller that maps no endpoints.
 */
package com.nq.controller;

import org.springframework.stereotype.Controller;

@Controller
public class PayController {

}
