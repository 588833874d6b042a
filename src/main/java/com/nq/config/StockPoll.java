/*
 * Spring bean that builds a bounded thread pool once injection finishes.
 */
package com.nq.config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Component;

@Component
public class StockPoll{
    private ThreadPoolExecutor pool;
    @PostConstruct
    public void initPool(){
        // Runs 50 core threads and grows to 70 only after the 240-slot queue fills; the extra
        // threads exit after 20 idle seconds.
        pool=new ThreadPoolExecutor(50,70,20L, TimeUnit.SECONDS,new ArrayBlockingQueue<Runnable>(240));
        // When both the threads and the queue are full, the oldest queued task is dropped without
        // notice to admit the new one.
        pool.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
    }
}
