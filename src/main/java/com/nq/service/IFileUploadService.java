package com.nq.service;

import com.nq.common.ServerResponse;

import org.springframework.web.multipart.MultipartFile;

public interface IFileUploadService {

    /**
     * Stores the file in the folder path under a new unique name and answers that name.
     */
    ServerResponse upload(MultipartFile file, String path);
}
